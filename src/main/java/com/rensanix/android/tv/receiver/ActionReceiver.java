/*
 * Builds broadcast PendingIntents that carry an action string and target only this app, and
 * forwards each received action to MediaActionEvent.
 */
package com.rensanix.android.tv.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MediaActionEvent;

/**
 * 用来接收广播的 Action 并转发出去
 */
public class ActionReceiver extends BroadcastReceiver {

    /**
     * 获取广播的 PendingIntent 对象
     */
    public static PendingIntent getPendingIntent(Context context, String action) {
        // Every call uses request code 100, but PendingIntents with different actions stay
        // separate; FLAG_UPDATE_CURRENT reuses a matching one.
        return PendingIntent.getBroadcast(context, 100, new Intent(action).setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MediaActionEvent.post(intent.getAction());
    }
}
