package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.fragment.VodFragment;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder for several callback interfaces. kind selects the target, and first, second and third
 * are cast to whatever that target needs. Mismatched types fail with ClassCastException only when
 * the callback fires.
 */
public final class CallbackHolder
    implements CancellationSignal.OnCancelListener,
        Consumer,
        RequestCallback {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public CallbackHolder(int kind, Object first, Object second, Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Builds kind 6. Arguments are stored by field name, not by position: the String goes to second
   * and the Config goes to third.
   */
  public CallbackHolder(VodFragment first, Config third, String second) {
    this.kind = 6;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  @Override
  public void accept(Object value) {
    // Kind 2 and kind 3 reach the interstitials loader's listener. Every other kind, including 5
    // and 6, goes to the media source event listener.
    switch (kind) {
      case 2:
        {
          HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) value;
          listener.onContentTimelineChanged(
              ((AdsMediaSource) first).getMediaItem(), second, (Timeline) third);
          break;
        }
      case 3:
        {
          HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) value;
          listener.onStart((MediaItem) first, second, (AdViewProvider) third);
          break;
        }
      default:
        {
          MediaSourceEventListener listener = (MediaSourceEventListener) value;
          listener.onUpstreamDiscarded(
              ((MediaSourceEventListener.EventDispatcher) first).windowIndex,
              (MediaSource.MediaPeriodId) second,
              (MediaLoadData) third);
          break;
        }
    }
  }

  /**
   * Stands for DefaultTrackSelector's text TrackInfo.Factory, which media3 keeps private, as are the
   * TextTrackInfo items it builds; so this is no override and offers no tracks.
   */
  public List create(int rendererIndex, TrackGroup group, int[] support) {
    return new ArrayList();
  }

  @Override
  public void onCancel() {
    // Without a cancel runnable the end runnable runs. Transition.cancel is protected outside
    // androidx.transition, so the transition itself is not cancelled here.
    if (first == null) {
      ((Runnable) third).run();
    } else {
      ((Runnable) first).run();
    }
  }

  @Override
  public void onResult(
      boolean allGranted, List grantedList, List deniedList) {
    // Kind 5 goes to VideoActivity. Every other kind goes to VodFragment, which expects the layout
    // set by the kind 6 constructor.
    switch (kind) {
      case 5:
        {
          VideoActivity.onPermissionResult(
              (FragmentActivity) first,
              (String) second,
              (String) third,
              allGranted,
              grantedList,
              deniedList);
          break;
        }
      default:
        {
          VodFragment.onPermissionResult(
              (VodFragment) this.first,
              (Config) this.third,
              (String) second,
              allGranted,
              grantedList,
              deniedList);
          break;
        }
    }
  }
}
