/*
 * Glide request listener that shows an error drawable with a caller-chosen scale type when loading
 * fails, and switches the view to center-crop when an image arrives.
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

public class ImageLoadListener implements RequestListener {

   public final ImageView imageView;

   public final ImageView.ScaleType scaleType;

   public ImageLoadListener(ImageView imageView, ImageView.ScaleType scaleType) {
      this.imageView = imageView;
      this.scaleType = scaleType;
   }

   @Override
   public final boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target target, boolean isFirstResource) {
      this.imageView.setImageResource(R.drawable.ic_img_error);
      this.imageView.setScaleType(this.scaleType);
      // Returning true tells Glide the failure is handled, so Glide does not apply its own error
      // placeholder to the target.
      return true;
   }

   @Override
   public final boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
      this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Returning false lets Glide still deliver the loaded resource to the target.
      return false;
   }
}
