/*
 * Static one-line wrappers over Android platform builders and surface APIs, so callers reach these
 * newer platform methods through one class; each method passes its argument or a fixed constant
 * straight through.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.media.metrics.TrackChangeEvent;
import android.os.OutcomeReceiver;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class ApiHelper {
    /**
     * This is a plain cast with no other check, so an argument that is not an OutcomeReceiver
     * throws ClassCastException, and null passes through as null.
     */
    public static OutcomeReceiver asOutcomeReceiver(final Object o) {
        return (OutcomeReceiver)o;
    }

    public static void enableAutoEnter(final PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
    }

    /**
     * Sets the track to off; setTrackStateSelected below is the matching call that sets it on.
     */
    public static void resetTrackState(final TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void setFrameRate(final TrackChangeEvent.Builder builder, final float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void setChangeReason(final TrackChangeEvent.Builder builder, final int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void applyTransactionOnDraw(final AttachedSurfaceControl attachedSurfaceControl, final SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void enableSeamlessResize(final PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }

    public static void setTrackStateSelected(final TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
