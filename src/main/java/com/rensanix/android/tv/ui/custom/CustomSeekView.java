package com.rensanix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Util;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.ViewSeekBinding;

import java.util.Formatter;
import java.util.Locale;

import unnamed.ParseResultListener;
import unnamed.SwitchRunnable;

/**
 * The player's position, its bar and the duration. Once a player is set it follows it, once a
 * second while the view is attached (SwitchRunnable case 15); dragging the bar seeks.
 */
public class CustomSeekView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    private final ViewSeekBinding binding;
    private final Runnable refresh = new SwitchRunnable(this, 15);
    private final StringBuilder builder = new StringBuilder();
    private final Formatter formatter = new Formatter(builder, Locale.getDefault());
    private ParseResultListener player;
    private boolean dragging;

    public CustomSeekView(@NonNull Context context) {
        this(context, null);
    }

    public CustomSeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSeekBinding.inflate(LayoutInflater.from(context), this, true);
        binding.timeBar.setOnSeekBarChangeListener(this);
    }

    public void setPlayer(ParseResultListener player) {
        this.player = player;
        App.post(refresh, 0);
    }

    public static void updateProgress(CustomSeekView view) {
        if (view.player == null || !view.isAttachedToWindow()) return;
        long duration = Math.max(0, view.player.getDuration());
        long position = view.player.getPosition();
        view.binding.position.setText(Util.getStringForTime(view.builder, view.formatter, position));
        view.binding.duration.setText(Util.getStringForTime(view.builder, view.formatter, duration));
        if (!view.dragging) {
            view.binding.timeBar.setMax((int) (duration / 1000));
            view.binding.timeBar.setProgress((int) (position / 1000));
        }
        App.post(view.refresh, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        App.post(refresh, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        App.removeCallbacks(refresh);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) binding.position.setText(Util.getStringForTime(builder, formatter, progress * 1000L));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        if (player != null) player.seekTo(seekBar.getProgress() * 1000L);
    }
}
