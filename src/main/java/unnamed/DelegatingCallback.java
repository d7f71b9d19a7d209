package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

/**
 * One instance serves three callback interfaces, so receiver's runtime type must match the
 * interface it is used through. Kind matters only for invoke; param is passed through unchanged.
 */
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
        // Kind 1 expects a MediaItem receiver. Every other kind, including unknown ones, takes the
        // default branch and casts receiver to SimpleBasePlayer.State, so a wrong receiver throws
        // ClassCastException.
        int i = this.kind;
        Player.Listener listener = (Player.Listener) obj;
        switch (i) {
            case 1:
                SimpleBasePlayer.m((MediaItem) this.receiver, this.param, listener);
                return;
            default:
                SimpleBasePlayer.O((SimpleBasePlayer.State) this.receiver, this.param, listener);
                return;
        }
    }

    @Override // androidx.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean isDisabled, Map overrides) {
        // As a dialog callback, receiver must be a Player; kind is not consulted here.
        TrackSelectionDialogBuilder.a((Player) this.receiver, this.param, isDisabled, overrides);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // As an accessibility command, receiver must be a SideSheetBehavior, and its result is
        // returned unchanged.
        return SideSheetBehavior.a((SideSheetBehavior) this.receiver, this.param, view, commandArguments);
    }
}
