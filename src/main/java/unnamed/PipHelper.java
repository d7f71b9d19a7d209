/*
 * Static wrappers over Android calls: build picture-in-picture params and set their aspect ratio
 * and source-rect hint, create a remote action, and enter picture-in-picture on an activity. One
 * more wrapper marks a job as requiring storage that is not low.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.util.Rational;

import com.rensanix.android.tv.ui.base.BaseActivity;

public final class PipHelper {
    public static void enterPipMode(BaseActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static RemoteAction createRemoteAction(Icon icon, String title, PendingIntent intent) {
        // The content description is passed as an empty string, and the title is used as given.
        return new RemoteAction(icon, title, "", intent);
    }

    public static void doNothing() {
    }

    public static void setSourceRect(PictureInPictureParams.Builder builder, Rect rect) {
        builder.setSourceRectHint(rect);
    }

    public static void applyAspectRatio(PictureInPictureParams.Builder builder, Rational rational) {
        builder.setAspectRatio(rational);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
