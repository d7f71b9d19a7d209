/*
 * Builds a list dialog over the given subtitle paths, with a size slider as its custom view and a
 * remove button. The position of a clicked row indexes straight into paths, so the names array
 * must keep the order of paths. Slider moves store the size under the Prefers key "subtitle" and
 * ask the activity to apply it.
 */
package com.rensanix.android.tv.ui.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogSubtitleBinding;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import java.io.File;
import java.util.List;

import unnamed.PlayerSettings;
import unnamed.SliderChangeListener;
import unnamed.SubtitleClickListener;
import unnamed.VideoActivityTask;

/**
 * Outside subtitles: the subtitle files found beside what plays (a click loads one, through the
 * video screen's onSubtitleText), the subtitle size, and a button that drops the loaded one.
 */
public class SubtitleDialog {

    private final VideoActivity activity;
    private final List<String> paths;
    private final DialogSubtitleBinding binding;

    public static SubtitleDialog create(VideoActivity activity, List<String> paths) {
        return new SubtitleDialog(activity, paths);
    }

    public SubtitleDialog(VideoActivity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
        this.binding = DialogSubtitleBinding.inflate(LayoutInflater.from(activity));
    }

    public void show() {
        String[] names = new String[paths.size()];
        // File.getName keeps only the last path part, so "/sdcard/Movies/a.srt" shows as "a.srt";
        // two paths with the same file name give identical rows.
        for (int i = 0; i < names.length; i++) names[i] = new File(paths.get(i)).getName();
        binding.slider.setValue(PlayerSettings.getSubtitleSize());
        // The listener is added after setValue, and the handler also skips changes made by code.
        binding.slider.addOnChangeListener(new SliderChangeListener(this, 1));
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.video_subtitle).setItems(names, new SubtitleClickListener(this, 0)).setView(binding.getRoot()).setNegativeButton(R.string.video_subtitle_remove, new SubtitleClickListener(this, 1)).show();
    }

    public static void onDialogItemClick(SubtitleDialog dialog, DialogInterface dialogInterface, int which) {
        // which is the row's position in names, and that equals its index in paths.
        App.post(new VideoActivityTask(dialog.activity, dialog.paths.get(which), 0));
        dialogInterface.dismiss();
    }

    /** The loaded outside subtitle is dropped. */
    public static void onDialogButtonClick(SubtitleDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.activity.getPlayers().setSubtitle(null);
        dialogInterface.dismiss();
    }

    public static void onSliderValueChange(SubtitleDialog dialog, Slider slider, float value, boolean fromUser) {
        // Only drags by the user are stored; changes made by code return here.
        if (!fromUser) return;
        // The cast truncates, so a value of 18.7 is stored as 18.
        Prefers.put("subtitle", (int) value);
        dialog.activity.setSubtitleSize();
    }
}
