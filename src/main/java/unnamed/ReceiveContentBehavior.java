package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

/**
 * Hands every payload to ViewCompat.a and returns its result.
 */
public final class ReceiveContentBehavior implements OnReceiveContentViewBehavior {
  @Override
  public ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
    return ViewCompat.a(payload);
  }
}
