/*
 * Every row's text is derived in setValues from Prefers or PlayerSettings, and every change writes
 * Prefers and then refreshes the texts. Clicks are dispatched by position: initEvent gives each
 * row its index in a fixed array, so that array's order ties each row to its handler. All the
 * lists share one path: showChoice records the key in choice and opens a single-choice dialog, and
 * onDialogItemClick stores the pick under that key. For the two size lists, it turns the index
 * into the size itself. Switch rows go through toggle, with the caller supplying the current
 * state.
 */
package com.rensanix.android.tv.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.FragmentSettingPlayerBinding;
import com.rensanix.android.tv.impl.UaCallback;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.dialog.BufferDialog;
import com.rensanix.android.tv.ui.dialog.UaDialog;

import java.util.Locale;

import unnamed.PlayerSettingClickListener;
import unnamed.PlayerSettings;
import unnamed.SettingPlayerClickListener;
import unnamed.ViewLongClickDispatch;

/**
 * The player settings, each a Prefers key the player reads: the user agent (UaDialog), the buffer
 * (BufferDialog), the player, hardware decoding for that player, render, scale, subtitle size, the
 * system caption style (a long press opens the system's caption settings), the network engine,
 * danmu loading and size, the speed display and background play. A switch flips on a click; a
 * choice opens a list (onDialogItemClick stores the pick).
 */
public class SettingPlayerFragment extends BaseFragment implements UaCallback {

    /**
     * The index stored under "scale" picks a name here; it is read modulo the length, so a stored
     * 4 shows index 1, the fill name.
     */
    private static final int[] SCALE_NAMES = {R.string.video_scale_fit, R.string.video_scale_fill, R.string.video_scale_zoom};
    /**
     * The "subtitle" key holds the size itself, not an index. A stored size missing from this list
     * leaves the first entry (14) preselected.
     */
    private static final int[] SUBTITLE_SIZES = {14, 16, 18, 20, 24, 28, 32, 40, 48};
    /**
     * The "danmu_size" key holds the factor itself. Matching in onDanmuSizeClick is an exact float
     * comparison against these values.
     */
    private static final float[] DANMU_SIZES = {0.6f, 0.8f, 1.0f, 1.2f, 1.5f, 2.0f};

    /**
     * Set in getBinding; initView and initEvent need it to be set first.
     */
    private FragmentSettingPlayerBinding mBinding;
    /** The key of the list on show; onDialogItemClick stores the pick under it. */
    private String choice;

    public static SettingPlayerFragment newInstance() {
        return new SettingPlayerFragment();
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = FragmentSettingPlayerBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        setValues();
    }

    @Override
    protected void initEvent() {
        // A row's position in this array is the index its SettingPlayerClickListener gets (ua 0
        // through background 12). Inserting or reordering a row moves every later row onto a
        // different handler.
        View[] rows = {mBinding.ua, mBinding.buffer, mBinding.player, mBinding.decode, mBinding.render, mBinding.scale, mBinding.subtitle, mBinding.caption, mBinding.http, mBinding.danmuLoad, mBinding.danmuSize, mBinding.speed, mBinding.background};
        for (int i = 0; i < rows.length; i++) rows[i].setOnClickListener(new SettingPlayerClickListener(this, i));
        // The caption row has both a click (toggle) and a long click.
        mBinding.caption.setOnLongClickListener(new ViewLongClickDispatch(this, 4));
    }

    private void setValues() {
        mBinding.uaText.setText(Prefers.getString("ua"));
        mBinding.bufferText.setText(String.valueOf(getBuffer()));
        mBinding.playerText.setText(getResources().getStringArray(R.array.select_player)[PlayerSettings.getPlayerType()]);
        // Only the current player's mode is shown, because each player type has its own "decode_"
        // key.
        mBinding.decodeText.setText(onOff(PlayerSettings.getDecodeMode(PlayerSettings.getPlayerType()) == 1));
        mBinding.renderText.setText(getResources().getStringArray(R.array.select_render)[PlayerSettings.getRenderType()]);
        // The modulo keeps the index inside SCALE_NAMES whatever number is stored.
        mBinding.scaleText.setText(SCALE_NAMES[Prefers.getInt("scale", 0) % SCALE_NAMES.length]);
        mBinding.subtitleText.setText(String.valueOf(PlayerSettings.getSubtitleSize()));
        mBinding.captionText.setText(onOff(Prefers.getBoolean("caption")));
        // A missing "exo_http" key reads as 1, the same default onHttpClick preselects.
        mBinding.httpText.setText(getResources().getStringArray(R.array.select_http)[Prefers.getInt("exo_http", 1)]);
        mBinding.danmuLoadText.setText(onOff(PlayerSettings.isDanmuLoadEnabled()));
        // Locale.US keeps a dot as the decimal mark on any device language, so 1.5 never shows as
        // 1,5.
        mBinding.danmuSizeText.setText(String.format(Locale.US, "%.1f", PlayerSettings.getDanmuSize()));
        mBinding.speedText.setText(onOff(PlayerSettings.isDisplaySpeedEnabled()));
        mBinding.backgroundText.setText(getResources().getStringArray(R.array.select_background)[PlayerSettings.getBackgroundMode()]);
    }

    private String onOff(boolean on) {
        return getString(on ? R.string.setting_on : R.string.setting_off);
    }

    /** Seconds of media the player buffers ahead. */
    public static int getBuffer() {
        // Returns 1 when nothing has been stored.
        return Prefers.getInt("buffer", 1);
    }

    @Override
    public void setUa(String ua) {
        Prefers.put("ua", ua);
        // Only the ua text is updated here; setBuffer does the same for its own row, without a
        // full setValues.
        mBinding.uaText.setText(ua);
    }

    public void setBuffer(int buffer) {
        Prefers.put("buffer", buffer);
        mBinding.bufferText.setText(String.valueOf(buffer));
    }

    private void toggle(String key, boolean on) {
        // Stores the opposite of the state the caller passed in; for example, on true stores
        // false. setValues then redraws every row.
        Prefers.put(key, !on);
        setValues();
    }

    private void showChoice(String key, int title, CharSequence[] items, int checked) {
        // This must be set before the dialog opens, because onDialogItemClick reads it. Only one
        // key is held at a time, so a later showChoice replaces it.
        choice = key;
        new MaterialAlertDialogBuilder(requireActivity()).setTitle(title).setSingleChoiceItems(items, checked, new PlayerSettingClickListener(this, 0)).setNegativeButton(R.string.dialog_negative, new PlayerSettingClickListener(this, 1)).show();
    }

    private CharSequence[] names(int[] values) {
        CharSequence[] items = new CharSequence[values.length];
        // For example, {14, 16} becomes "14", "16", which keeps positions aligned with the source
        // array for onDialogItemClick.
        for (int i = 0; i < values.length; i++) items[i] = String.valueOf(values[i]);
        return items;
    }

    /** ua */
    public static void onUaClick(SettingPlayerFragment fragment, View view) {
        UaDialog.create(fragment).show();
    }

    /** buffer */
    public static void onBufferClick(SettingPlayerFragment fragment, View view) {
        BufferDialog.create(fragment).show();
    }

    /** player */
    public static void onPlayerClick(SettingPlayerFragment fragment, View view) {
        fragment.showChoice("player", R.string.player_type, fragment.getResources().getStringArray(R.array.select_player), PlayerSettings.getPlayerType());
    }

    /** hardware decoding, kept for each player */
    public static void onDecodeClick(SettingPlayerFragment fragment, View view) {
        int player = PlayerSettings.getPlayerType();
        // A mode of 1 becomes 0, and any other mode becomes 1. For example, player 2 in mode 1
        // stores decode_2 = 0.
        Prefers.put("decode_" + player, PlayerSettings.getDecodeMode(player) == 1 ? 0 : 1);
        fragment.setValues();
    }

    /** render */
    public static void onRenderClick(SettingPlayerFragment fragment, View view) {
        fragment.showChoice("render", R.string.player_render, fragment.getResources().getStringArray(R.array.select_render), PlayerSettings.getRenderType());
    }

    /** scale */
    public static void onScaleClick(SettingPlayerFragment fragment, View view) {
        CharSequence[] items = new CharSequence[SCALE_NAMES.length];
        for (int i = 0; i < items.length; i++) items[i] = fragment.getString(SCALE_NAMES[i]);
        // The modulo matches setValues, so the preselected item is the one the row shows.
        fragment.showChoice("scale", R.string.player_scale, items, Prefers.getInt("scale", 0) % SCALE_NAMES.length);
    }

    /** subtitle size */
    public static void onSubtitleClick(SettingPlayerFragment fragment, View view) {
        int index = 0;
        // No break, so the last match wins; if there is no match, index stays 0.
        for (int i = 0; i < SUBTITLE_SIZES.length; i++) if (SUBTITLE_SIZES[i] == PlayerSettings.getSubtitleSize()) index = i;
        fragment.showChoice("subtitle", R.string.player_subtitle, fragment.names(SUBTITLE_SIZES), index);
    }

    /** system caption style */
    public static void onCaptionClick(SettingPlayerFragment fragment, View view) {
        fragment.toggle("caption", Prefers.getBoolean("caption"));
    }

    /** the caption row's long press: the system's caption settings */
    public static boolean onCaptionLongClick(SettingPlayerFragment fragment, View view) {
        // Returning true consumes the long press, so the row's click (toggle) does not also fire.
        fragment.startActivity(new Intent(Settings.ACTION_CAPTIONING_SETTINGS));
        return true;
    }

    /** network engine */
    public static void onHttpClick(SettingPlayerFragment fragment, View view) {
        // The default of 1 matches the one setValues uses, so an unset key shows and preselects
        // the same entry.
        fragment.showChoice("exo_http", R.string.player_http, fragment.getResources().getStringArray(R.array.select_http), Prefers.getInt("exo_http", 1));
    }

    /** danmu loading */
    public static void onDanmuLoadClick(SettingPlayerFragment fragment, View view) {
        fragment.toggle("danmu_load", PlayerSettings.isDanmuLoadEnabled());
    }

    /** danmu size */
    public static void onDanmuSizeClick(SettingPlayerFragment fragment, View view) {
        CharSequence[] items = new CharSequence[DANMU_SIZES.length];
        int index = 0;
        for (int i = 0; i < items.length; i++) {
            items[i] = String.format(Locale.US, "%.1f", DANMU_SIZES[i]);
            // A stored factor not in the list, such as 1.1, leaves index 0 (0.6) preselected.
            if (DANMU_SIZES[i] == PlayerSettings.getDanmuSize()) index = i;
        }
        fragment.showChoice("danmu_size", R.string.player_danmu_size, items, index);
    }

    /** speed display */
    public static void onSpeedClick(SettingPlayerFragment fragment, View view) {
        fragment.toggle("display_speed", PlayerSettings.isDisplaySpeedEnabled());
    }

    /** background play */
    public static void onBackgroundClick(SettingPlayerFragment fragment, View view) {
        fragment.showChoice("background", R.string.player_background, fragment.getResources().getStringArray(R.array.select_background), PlayerSettings.getBackgroundMode());
    }

    /** A pick in the list on show: subtitle and danmu sizes store the size, the others the index. */
    public static void onDialogItemClick(SettingPlayerFragment fragment, DialogInterface dialog, int which) {
        // which is the position in the list. For example, a subtitle pick of 3 stores 20, a danmu
        // pick of 4 stores 1.5, and a scale pick of 2 stores 2.
        if ("subtitle".equals(fragment.choice)) Prefers.put("subtitle", SUBTITLE_SIZES[which]);
        else if ("danmu_size".equals(fragment.choice)) Prefers.put("danmu_size", DANMU_SIZES[which]);
        else Prefers.put(fragment.choice, which);
        // Every row is redrawn from the stored values, so the text of the key just written updates
        // too.
        fragment.setValues();
        dialog.dismiss();
    }

    public static void onDialogButtonClick(SettingPlayerFragment fragment, DialogInterface dialog, int which) {
        // Cancelling stores nothing; choice keeps its key until the next showChoice.
        dialog.dismiss();
    }
}
