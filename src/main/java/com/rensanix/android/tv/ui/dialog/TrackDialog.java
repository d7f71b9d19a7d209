/*
 * Lists the current tracks of one Media3 track type as rows, marks the selected ones, and applies
 * a click through MediaSourceFactory.selectTrack. The dialog is set up by chaining player() and
 * type() before show; with no player, initView dismisses it at once. While the view exists the
 * dialog listens to the player, and each onTracksChanged posts a rebuild of the whole list,
 * because the indexes captured by the rows can stop matching the new groups. The listener is
 * removed in onDestroyView.
 */
package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.DialogTrackBinding;
import com.rensanix.android.tv.databinding.ItemEpisodeBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaSourceFactory;
import unnamed.TrackDialogClickListener;
import unnamed.ViewActionRunnable;

/**
 * The player's tracks of one type (audio, video or text): a click selects one, "auto" leaves the
 * choice to the player again. The list follows the player's tracks as they change (refreshTracks,
 * ViewActionRunnable case 23).
 */
public class TrackDialog extends BaseDialog implements Player.Listener {

    private DialogTrackBinding binding;
    private ExoPlayer player;
    /**
     * Compared with each group's getType(), so it takes Media3's C.TRACK_TYPE values; left unset
     * it stays 0.
     */
    private int type;

    public static TrackDialog create() {
        return new TrackDialog();
    }

    public TrackDialog player(ExoPlayer player) {
        this.player = player;
        return this;
    }

    public TrackDialog type(int type) {
        this.type = type;
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogTrackBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // With no player there is nothing to list or select, so the dialog closes before any
        // listener is added.
        if (player == null) {
            dismiss();
            return;
        }
        player.addListener(this);
        refreshTracks(this);
    }

    @Override
    protected void initEvent() {
        binding.action.setOnClickListener(new TrackDialogClickListener(this, 0));
        binding.cancel.setOnClickListener(new TrackDialogClickListener(this, 1));
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        // Rather than changing views inside the player's callback, it posts the rebuild through
        // App.post.
        App.post(new ViewActionRunnable(this, 23));
    }

    @Override
    public void onDestroyView() {
        if (player != null) player.removeListener(this);
        super.onDestroyView();
    }

    public static void refreshTracks(TrackDialog dialog) {
        if (dialog.binding == null || dialog.player == null) return;
        // Clears the old rows so that each rebuild does not add duplicates.
        dialog.binding.list.removeAllViews();
        List<Tracks.Group> groups = dialog.player.getCurrentTracks().getGroups();
        // group counts every group, including those of other types that are skipped, so it stays
        // the player's own index for the group that selectTrack needs.
        for (int group = 0; group < groups.size(); group++) {
            Tracks.Group item = groups.get(group);
            if (item.getType() != dialog.type) continue;
            for (int track = 0; track < item.length; track++) {
                // attachToParent is true, so the inflate call itself adds the row to the list.
                ItemEpisodeBinding view = ItemEpisodeBinding.inflate(LayoutInflater.from(dialog.requireContext()), dialog.binding.list, true);
                view.text.setText(name(item.getTrackFormat(track), track));
                view.text.setSelected(item.isTrackSelected(track));
                // These are effectively final copies of the loop counters, so the click lambda can
                // capture them.
                int groupIndex = group;
                int trackIndex = track;
                view.text.setOnClickListener(v -> dialog.select(groupIndex, trackIndex));
            }
        }
    }

    /**
     * Picks the first name the format has, in this order: label, then language, then size (for
     * example "1920x1080"), then the 1-based position within the group; a third track with none of
     * these shows as "3".
     */
    private static String name(Format format, int index) {
        if (format.label != null) return format.label;
        if (format.language != null) return format.language;
        if (format.height > 0) return format.width + "x" + format.height;
        return String.valueOf(index + 1);
    }

    private void select(int group, int track) {
        // A one-element list with the track's index inside its group.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(track);
        MediaSourceFactory.selectTrack(player, group, list);
    }

    /** auto: the player chooses the type's track again. */
    public static void onActionClick(TrackDialog dialog, View view) {
        TrackSelectionParameters parameters = dialog.player.getTrackSelectionParameters();
        // Only overrides of this dialog's type are cleared, so choices made for other types stay.
        // The rows change only once the player reports its new tracks through onTracksChanged.
        dialog.player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(dialog.type).build());
    }

    public static void onCancelClick(TrackDialog dialog, View view) {
        dialog.dismiss();
    }
}
