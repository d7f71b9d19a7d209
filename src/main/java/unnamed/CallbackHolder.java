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
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.fragment.VodFragment;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * One holder for several callback interfaces. kind selects the target, and first, second and third
 * are cast to whatever that target needs. Mismatched types fail with ClassCastException only when
 * the callback fires.
 */
public final class CallbackHolder
    implements DefaultTrackSelector.TrackInfo.Factory,
        CancellationSignal.OnCancelListener,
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
   * and the Message2 goes to third.
   */
  public CallbackHolder(VodFragment first, Message2 third, String second) {
    this.kind = 6;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  @Override
  public void accept(Object value) {
    // Kind 2 and kind 3 reach the interstitials loader. Every other kind, including 5 and 6, goes
    // to the media source event dispatch.
    switch (kind) {
      case 2:
        {
          HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) value;
          HlsInterstitialsAdsLoader.h(
              (AdsMediaSource) first, second, (Timeline) third, listener);
          break;
        }
      case 3:
        {
          HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) value;
          HlsInterstitialsAdsLoader.a((MediaItem) first, second, (AdViewProvider) third, listener);
          break;
        }
      default:
        {
          MediaSourceEventListener listener = (MediaSourceEventListener) value;
          MediaSourceEventListener.EventDispatcher.d(
              (MediaSourceEventListener.EventDispatcher) first,
              (MediaSource.MediaPeriodId) second,
              (MediaLoadData) third,
              listener);
          break;
        }
    }
  }

  @Override
  public List create(int rendererIndex, TrackGroup group, int[] support) {
    String third = (String) this.third;
    return DefaultTrackSelector.f(
        (DefaultTrackSelector.Parameters) first,
        (String) second,
        third,
        rendererIndex,
        group,
        support);
  }

  @Override
  public void onCancel() {
    Runnable third = (Runnable) this.third;
    FragmentTransitionSupport.a((Runnable) first, (Transition) second, third);
  }

  @Override
  public void onResult(
      boolean allGranted, List grantedList, List deniedList) {
    // Kind 5 goes to VideoActivity. Every other kind goes to VodFragment, which expects the layout
    // set by the kind 6 constructor.
    switch (kind) {
      case 5:
        {
          String third = (String) this.third;
          VideoActivity.onPermissionResult(
              (FragmentActivity) first,
              (String) second,
              third,
              allGranted,
              grantedList,
              deniedList);
          break;
        }
      default:
        {
          String second = (String) this.second;
          VodFragment.onPermissionResult(
              (VodFragment) this.first,
              (Message2) this.third,
              second,
              allGranted,
              grantedList,
              deniedList);
          break;
        }
    }
  }
}
