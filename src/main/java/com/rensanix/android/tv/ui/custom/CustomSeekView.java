/*
 * Shows the playback position and duration as text and as a bar counted in whole seconds, redrawn
 * by updateProgress from the player given to setPlayer. While the user drags the bar, the refresh
 * leaves the position and the bar alone, and the position label follows the thumb instead. Letting
 * go seeks the player. The dragging flag is the one piece of state shared between the refresh and
 * the bar's listener calls.
 */
package com.rensanix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

import com.rensanix.android.tv.databinding.ViewSeekBinding;

import java.util.Formatter;
import java.util.Locale;

/**
 * The player's position, its bar and the duration, as of the last updateProgress (the video screen
 * posts one each second, SwitchRunnable case 15); dragging the bar seeks.
 */
public class CustomSeekView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    private final ViewSeekBinding binding;
    /**
     * Scratch buffer and formatter, reused by every Util.getStringForTime call, so no new objects
     * are made for each tick.
     */
    private final StringBuilder builder = new StringBuilder();
    private final Formatter formatter = new Formatter(builder, Locale.getDefault());
    private Player player;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch.
     */
    private boolean dragging;

    public CustomSeekView(@NonNull Context context) {
        this(context, null);
    }

    public CustomSeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSeekBinding.inflate(LayoutInflater.from(context), this, true);
        binding.timeBar.setOnSeekBarChangeListener(this);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public static void updateProgress(CustomSeekView view) {
        // Without a player there is nothing to read, and the texts keep their last values.
        if (view.player == null) return;
        // getDuration gives a negative value when the duration is unknown; clamping it to 0 shows
        // "00:00" and a bar with max 0.
        long duration = Math.max(0, view.player.getDuration());
        long position = view.player.getCurrentPosition();
        view.binding.duration.setText(Util.getStringForTime(view.builder, view.formatter, duration));
        // The duration still updates during a drag, but the thumb and label are not pulled back to
        // the player's position.
        if (view.dragging) return;
        view.binding.position.setText(Util.getStringForTime(view.builder, view.formatter, position));
        // The bar counts whole seconds: a position of 83 500 ms gives progress 83.
        view.binding.timeBar.setMax((int) (duration / 1000));
        view.binding.timeBar.setProgress((int) (position / 1000));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves are handled, because updateProgress sets the label itself; progress 83
        // shows as 83 000 ms.
        if (fromUser) binding.position.setText(Util.getStringForTime(builder, formatter, progress * 1000L));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        // The seek lands on the whole second: progress 83 seeks to 83 000 ms.
        if (player != null) player.seekTo(seekBar.getProgress() * 1000L);
    }
}
