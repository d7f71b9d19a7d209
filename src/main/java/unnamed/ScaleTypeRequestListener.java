/*
 * Glide listener that gives an ImageView a fixed scale type whether the image loads or fails.
 */
package unnamed;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanix.android.tv.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ScaleTypeRequestListener implements RequestListener {
    public final ImageView view;
    public final ImageView.ScaleType scaleType;

    public ScaleTypeRequestListener(ImageView view, ImageView.ScaleType scaleType) {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target target, boolean isFirstResource) {
        view.setImageResource(R.drawable.ic_img_error);
        view.setScaleType(scaleType);
        // Returning true marks the failure as handled, so Glide does not put its own error
        // drawable over the one set here.
        return true;
    }

    @Override
    public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
        view.setScaleType(scaleType);
        // Returning false lets Glide set the loaded resource on the target as usual; only the
        // scale type changes.
        return false;
    }
}
