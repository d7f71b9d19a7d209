/*
 * Shows and drives the shared TimerHolder. While the view exists the dialog is the holder's
 * callback, and the holder's onTick and onFinish update the text. Each button starts or cancels
 * the timer, then redraws at once instead of waiting for the next tick. onDestroyView clears the
 * callback only while it is still this dialog.
 */
package com.rensanix.android.tv.ui.dialog;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.Util;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogTimerBinding;

import java.util.Formatter;
import java.util.Locale;

import unnamed.TimerDialogClickListener;
import unnamed.TimerHolder;

/**
 * The sleep timer: pause playback in 30 or 60 minutes, or not at all. While open it shows the time
 * left.
 */
public class TimerDialog extends BaseDialog implements TimerHolder.Callback {

    /**
     * 60,000 ms, so the half-hour button asks for 1,800,000 ms.
     */
    private static final long MINUTE = DateUtils.MINUTE_IN_MILLIS;

    private DialogTimerBinding binding;

    public static TimerDialog create() {
        return new TimerDialog();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogTimerBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        TimerHolder.get().setCallback(this);
        // Draws the time already left at once; a timer started before the dialog opened shows its
        // countdown, not a blank field.
        onTick(TimerHolder.get().remaining);
    }

    @Override
    protected void initEvent() {
        binding.first.setOnClickListener(new TimerDialogClickListener(this, 0));
        binding.second.setOnClickListener(new TimerDialogClickListener(this, 1));
        binding.third.setOnClickListener(new TimerDialogClickListener(this, 2));
    }

    @Override
    public void onDestroyView() {
        // The identity check keeps the registration of a newer dialog that has already taken the
        // callback.
        if (TimerHolder.get().callback == this) TimerHolder.get().setCallback(null);
        super.onDestroyView();
    }

    @Override
    public void onTick(long remaining) {
        // binding stays null until getBinding has run, so early ticks are dropped.
        if (binding == null) return;
        StringBuilder builder = new StringBuilder();
        // Zero or less shows the off text. Otherwise Media3 formats the milliseconds as minutes
        // and seconds, adding hours only when there are any: 1,800,000 gives "30:00", and
        // 3,600,000 gives "1:00:00".
        if (remaining <= 0) binding.time.setText(R.string.video_timer_off);
        else binding.time.setText(getString(R.string.video_timer_left, Util.getStringForTime(builder, new Formatter(builder, Locale.getDefault()), remaining)));
    }

    @Override
    public void onFinish() {
        // Draws the same off state as a remaining time of zero.
        onTick(0);
    }

    public static void onHalfHourClick(TimerDialog dialog, View view) {
        TimerHolder.get().start(30 * MINUTE);
        // Reads remaining back from the holder instead of passing 30 * MINUTE, so the text shows
        // whatever value start left there.
        dialog.onTick(TimerHolder.get().remaining);
    }

    public static void onHourClick(TimerDialog dialog, View view) {
        TimerHolder.get().start(60 * MINUTE);
        dialog.onTick(TimerHolder.get().remaining);
    }

    public static void onCancelClick(TimerDialog dialog, View view) {
        TimerHolder.get().cancel();
        // Draws the off state straight away rather than reading the holder again.
        dialog.onTick(0);
    }
}
