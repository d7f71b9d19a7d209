/*
 * Shows the shortcut string as a toast whenever a broadcast reaches this receiver.
 */
package com.rensanix.android.tv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensanix.android.tv.R;

import unnamed.DialogToastHelper;

/**
 * 只是用来显示一个文本的
 */
public class ShortcutReceiver extends BroadcastReceiver {

    /** 广播动作 */
    public static final String ACTION = "ShortcutReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored, so every delivered broadcast shows the same text.
        DialogToastHelper.showToast(R.string.shortcut);
    }
}
