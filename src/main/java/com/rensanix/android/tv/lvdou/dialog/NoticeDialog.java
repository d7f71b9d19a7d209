package com.rensanix.android.tv.lvdou.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.DialogNoticeBinding;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkAdm;
import com.rensanix.android.tv.lvdou.adapter.NoticeAdapter;
import com.rensanix.android.tv.lvdou.bean.Notice;

import java.util.List;

import unnamed.NoticeDialogClickListener;
import unnamed.NoticeDialogTask;

/**
 * The account API's notices over an activity, when there are any; a notice opens in full on click. When the
 * API can't be reached, the notices it gave last are shown.
 */
public class NoticeDialog implements NoticeAdapter.OnClickListener {

    private Activity activity;
    private AlertDialog dialog;
    private List<Notice> notices;

    public static NoticeDialog create() {
        return new NoticeDialog();
    }

    /** Loads the notices off the main thread, then shows them over the activity, or closes when there are none. */
    public void show(Activity activity) {
        App.execute(() -> {
            try {
                // A fresh answer is saved before it is shown, so a later failed load shows it.
                HawkAdm.notices(notices = new AdmUtils().notices());
            } catch (Exception e) {
                // Any failure, not only a network one, falls back to the saved notices.
                notices = HawkAdm.notices();
            }
            // Kind 1 when there is nothing to show; the task runs on the main thread.
            App.post(new NoticeDialogTask(this, activity, notices.isEmpty() ? 1 : 0));
        });
    }

    public static void showInActivity(NoticeDialog dialog, Activity activity) {
        // The activity may have closed while the notices loaded.
        if (activity.isFinishing()) return;
        DialogNoticeBinding binding = DialogNoticeBinding.inflate(LayoutInflater.from(activity));
        NoticeAdapter adapter = new NoticeAdapter(dialog);
        binding.notices.setLayoutManager(new LinearLayoutManager(activity));
        binding.notices.setAdapter(adapter);
        adapter.setItems(dialog.notices);
        binding.confirm.setOnClickListener(new NoticeDialogClickListener(dialog, 0));
        binding.close.setOnClickListener(new NoticeDialogClickListener(dialog, 1));
        // Kept for onItemClick, which opens a notice in full over this activity.
        dialog.activity = activity;
        // Kept so the confirm and close buttons can dismiss it.
        dialog.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).show();
    }

    public static void closeInActivity(NoticeDialog dialog, Activity activity) {
        // Null when nothing was ever shown, as after an empty load.
        if (dialog.dialog != null) dialog.dialog.dismiss();
    }

    public static void onConfirmClick(NoticeDialog dialog, View view) {
        // Both buttons only dismiss; showInActivity sets the dialog before either can be clicked.
        dialog.dialog.dismiss();
    }

    public static void onCloseClick(NoticeDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    @Override
    public void onItemClick(Notice item) {
        BlurbDialog.create(activity).show(item.getTitle(), item.getContent());
    }
}
