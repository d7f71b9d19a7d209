/*
 * Serves three callback roles, and the interface method that is called decides how receiver and
 * param are read. As a media3 ListenerSet event it replays a media-item transition or a timeline
 * change to each Player.Listener; as a track-selection dialog callback it writes the chosen
 * overrides back to a Player; as an accessibility command it moves a side sheet to a given state.
 * A caller must build the instance with the receiver type and param meaning that match the role it
 * registers it for. Only invoke reads kind.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

public final class DelegatingCallback implements AccessibilityViewCommand, ListenerSet.Event,
        TrackSelectionDialogBuilder.DialogCallback {
    public final int kind;
    public final int param;
    public final Object receiver;

    public DelegatingCallback(Object receiver, int param, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.param = param;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Called once per registered listener; kind 1 expects a MediaItem with param as the
        // transition reason, and any other kind expects SimpleBasePlayer.State with param as the
        // timeline-change reason.
        Player.Listener listener = (Player.Listener) obj;
        switch (kind) {
            case 1:
                listener.onMediaItemTransition((MediaItem) this.receiver, this.param);
                return;
            default:
                listener.onTimelineChanged(((SimpleBasePlayer.State) this.receiver).timeline, this.param);
                return;
        }
    }

    @Override // androidx.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean isDisabled, Map overrides) {
        // As a dialog callback, receiver must be a Player and param the track type; kind is not
        // consulted here.
        Player player = (Player) this.receiver;
        // When the player does not allow this command, the selection is dropped with no error or
        // feedback.
        if (!player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
            return;
        }
        TrackSelectionParameters.Builder parametersBuilder = player.getTrackSelectionParameters().buildUpon();
        parametersBuilder.setTrackTypeDisabled(this.param, isDisabled);
        // Clearing this track type's overrides before adding the dialog's ones makes the result
        // replace earlier choices rather than merge with them; an empty map leaves the type with
        // no overrides at all.
        parametersBuilder.clearOverridesOfType(this.param);
        for (Object override : overrides.values()) {
            parametersBuilder.addOverride((TrackSelectionOverride) override);
        }
        player.setTrackSelectionParameters(parametersBuilder.build());
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // As an accessibility command, receiver must be a SideSheetBehavior; param is the state it
        // moves to, and the command always reports success.
        ((SideSheetBehavior) this.receiver).setState(this.param);
        return true;
    }
}
