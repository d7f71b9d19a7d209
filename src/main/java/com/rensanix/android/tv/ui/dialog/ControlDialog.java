/*
 * A bottom sheet over VideoActivity that turns each button press into a call on the activity and
 * redraws its labels from the activity's state. initView fills the labels once, and initEvent
 * wires fourteen buttons, three long clicks and the slider. Handlers that change a shown value
 * call changed, which posts update, so the labels are read after the activity has acted. The
 * track, timer and subtitle buttons only open further choices and post nothing.
 */
package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogControlBinding;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import unnamed.ControlDialogClickListener;
import unnamed.ControlDialogLongClickListener;
import unnamed.SliderChangeListener;
import unnamed.SwitchRunnable;

/**
 * The player's settings on one sheet, for a remote that can't reach the controls over the video:
 * speed (slider and button), scale, reload, tracks, decoder, danmaku, loop, opening and ending,
 * sleep timer, subtitle and parse. Each button shows its value; a change is shown again once the
 * video screen has applied it (update, SwitchRunnable case 13).
 */
public class ControlDialog extends BaseDialog {

    private DialogControlBinding binding;

    public static ControlDialog create() {
        return new ControlDialog();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    /**
     * The cast holds only while the sheet is shown over a VideoActivity.
     */
    private VideoActivity activity() {
        return (VideoActivity) requireActivity();
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogControlBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        update(this);
    }

    @Override
    protected void initEvent() {
        // Each listener is given its button's place in this array, from scale at 0 to parse at 13.
        TextView[] buttons = {binding.scale, binding.reset, binding.text, binding.audio, binding.video, binding.decode, binding.danmu, binding.loop, binding.opening, binding.ending, binding.timer, binding.subtitle, binding.speed, binding.parse};
        for (int i = 0; i < buttons.length; i++) buttons[i].setOnClickListener(new ControlDialogClickListener(this, i));
        binding.speed.setOnLongClickListener(new ControlDialogLongClickListener(this, 0));
        binding.scale.setOnLongClickListener(new ControlDialogLongClickListener(this, 1));
        binding.reset.setOnLongClickListener(new ControlDialogLongClickListener(this, 2));
        binding.slider.addOnChangeListener(new SliderChangeListener(this, 0));
    }

    private void changed() {
        // Posted rather than called, so update runs as a later main-thread task.
        App.post(new SwitchRunnable(this, 13));
    }

    private static String onOff(ControlDialog dialog, String name, boolean on) {
        return name + " " + dialog.getString(on ? R.string.video_on : R.string.video_off);
    }

    public static void update(ControlDialog dialog) {
        // The posted update can arrive after the sheet has closed or its view is gone; then there
        // is nothing to draw.
        if (dialog.binding == null || !dialog.isAdded()) return;
        VideoActivity activity = dialog.activity();
        float speed = activity.getSpeed();
        // The speed is rounded to the nearest quarter and clamped to 0.5–3.0, so the value fits
        // the slider. For example, 1.3 becomes round(5.2)/4 = 1.25, and 4.0 becomes 3.0.
        dialog.binding.slider.setValue(Math.max(0.5f, Math.min(3.0f, Math.round(speed * 4) / 4f)));
        // The text shows the exact speed, even when the slider holds a rounded value.
        dialog.binding.speed.setText(dialog.getString(R.string.video_speed_value, speed));
        dialog.binding.scale.setText(activity.getScaleText());
        dialog.binding.decode.setText(activity.isSoftDecode() ? R.string.video_decode_soft : R.string.video_decode_hard);
        dialog.binding.danmu.setText(onOff(dialog, dialog.getString(R.string.video_danmaku), activity.isDanmaku()));
        dialog.binding.loop.setText(onOff(dialog, dialog.getString(R.string.video_loop), activity.isLoop()));
        dialog.binding.opening.setText(dialog.getString(R.string.video_opening) + " " + activity.getOpeningText());
        dialog.binding.ending.setText(dialog.getString(R.string.video_ending) + " " + activity.getEndingText());
        dialog.binding.parse.setText(activity.getParseText());
    }

    public static void onSliderValueChange(ControlDialog dialog, Slider slider, float value, boolean fromUser) {
        // setValue in update also fires this listener with fromUser false; skipping that case
        // keeps the rounded slider value from being written back as the speed.
        if (!fromUser) return;
        dialog.activity().setSpeed(value);
        dialog.changed();
    }

    /** scale */
    public static void onScaleClick(ControlDialog dialog, View view) {
        dialog.activity().onScale();
        dialog.changed();
    }

    /** reset: the episode loads again */
    public static void onResetClick(ControlDialog dialog, View view) {
        dialog.activity().onReplay(false);
        dialog.changed();
    }

    /** text tracks */
    public static void onTextClick(ControlDialog dialog, View view) {
        // No changed here: the button opens a track choice and changes no label.
        dialog.activity().onTrack(C.TRACK_TYPE_TEXT);
    }

    /** audio tracks */
    public static void onAudioClick(ControlDialog dialog, View view) {
        dialog.activity().onTrack(C.TRACK_TYPE_AUDIO);
    }

    /** video tracks */
    public static void onVideoClick(ControlDialog dialog, View view) {
        dialog.activity().onTrack(C.TRACK_TYPE_VIDEO);
    }

    /** decoder */
    public static void onDecodeClick(ControlDialog dialog, View view) {
        dialog.activity().onDecode();
        dialog.changed();
    }

    /** danmaku */
    public static void onDanmakuClick(ControlDialog dialog, View view) {
        dialog.activity().onDanmaku();
        dialog.changed();
    }

    /** loop */
    public static void onLoopClick(ControlDialog dialog, View view) {
        dialog.activity().onLoop();
        dialog.changed();
    }

    /** opening: skipped from here on */
    public static void onOpeningClick(ControlDialog dialog, View view) {
        dialog.activity().onOpening();
        dialog.changed();
    }

    /** ending: skipped from here on */
    public static void onEndingClick(ControlDialog dialog, View view) {
        dialog.activity().onEnding();
        dialog.changed();
    }

    /** sleep timer */
    public static void onTimerClick(ControlDialog dialog, View view) {
        dialog.activity().onTimer();
    }

    /** subtitle */
    public static void onSubtitleClick(ControlDialog dialog, View view) {
        dialog.activity().onSubtitle();
    }

    /** speed: one step up */
    public static void onSpeedClick(ControlDialog dialog, View view) {
        dialog.activity().onSpeed();
        dialog.changed();
    }

    /** parse: the next of the config's */
    public static void onParseClick(ControlDialog dialog, View view) {
        dialog.activity().onParse();
        dialog.changed();
    }

    /**
     * Returning true consumes the long press, so the short click does not also step the speed.
     */
    public static boolean onSpeedLongClick(ControlDialog dialog, View view) {
        dialog.activity().onSpeedReset();
        dialog.changed();
        return true;
    }

    public static boolean onScaleLongClick(ControlDialog dialog, View view) {
        dialog.activity().onScaleReset();
        dialog.changed();
        return true;
    }

    /** The whole detail loads again. */
    public static boolean onResetLongClick(ControlDialog dialog, View view) {
        // Because the whole detail reloads, the sheet closes instead of redrawing its labels.
        dialog.activity().onRefresh();
        dialog.dismiss();
        return true;
    }
}
