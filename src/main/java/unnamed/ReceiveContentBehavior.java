package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

/**
 * Returns every payload unchanged, as ViewCompat's default behavior does, so nothing is consumed.
 */
public final class ReceiveContentBehavior implements OnReceiveContentViewBehavior {
  @Override
  public ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
    return payload;
  }
}
