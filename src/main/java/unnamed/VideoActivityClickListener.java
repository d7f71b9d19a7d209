package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * Sends a click to one of thirty-one VideoActivity handlers chosen by the index given at construction.
 */
public final class VideoActivityClickListener implements View.OnClickListener {
    public final int index;
    public final VideoActivity activity;

    public VideoActivityClickListener(VideoActivity videoActivity, int index) {
        this.index = index;
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed when the listener is created, so each view needs its own instance.
        // Each number from 0 to 28, and 30, maps to one handler, and any other index, negative ones
        // included, goes to the default. Reordering the cases or the index values sent by callers
        // changes which action a click runs. Every branch passes both the activity and the clicked
        // view and returns at once, so only one handler runs per click.
        switch (this.index) {
            case 0:
                VideoActivity.onVideoClick(this.activity, view);
                return;
            case 1:
                VideoActivity.onBackClick(this.activity, view);
                return;
            case 2:
                VideoActivity.onPlayClick(this.activity, view);
                return;
            case 3:
                VideoActivity.onFullClick(this.activity, view);
                return;
            case 4:
                VideoActivity.onReplayClick(this.activity, view);
                return;
            case 5:
                VideoActivity.onRewindClick(this.activity, view);
                return;
            case 6:
                VideoActivity.onForwardClick(this.activity, view);
                return;
            case 7:
                VideoActivity.onSpeedClick(this.activity, view);
                return;
            case 8:
                VideoActivity.onScaleClick(this.activity, view);
                return;
            case 9:
                VideoActivity.onSettingClick(this.activity, view);
                return;
            case 10:
                VideoActivity.onTrackAudioClick(this.activity, view);
                return;
            case 11:
                VideoActivity.onTrackVideoClick(this.activity, view);
                return;
            case 12:
                VideoActivity.onTrackTextClick(this.activity, view);
                return;
            case 13:
                VideoActivity.onSubtitleClick(this.activity, view);
                return;
            case 14:
                VideoActivity.onTimerClick(this.activity, view);
                return;
            case 15:
                VideoActivity.onLinkClick(this.activity, view);
                return;
            case 16:
                VideoActivity.onEpisodesClick(this.activity, view);
                return;
            case 17:
                VideoActivity.onDownloadClick(this.activity, view);
                return;
            case 18:
                VideoActivity.onDanmuClick(this.activity, view);
                return;
            case 19:
                VideoActivity.onLoopClick(this.activity, view);
                return;
            case 20:
                VideoActivity.onOpeningClick(this.activity, view);
                return;
            case 21:
                VideoActivity.onEndingClick(this.activity, view);
                return;
            case 22:
                VideoActivity.onDecodeClick(this.activity, view);
                return;
            case 23:
                VideoActivity.onReverseClick(this.activity, view);
                return;
            case 24:
                VideoActivity.onChangeClick(this.activity, view);
                return;
            case 25:
                VideoActivity.onParseClick(this.activity, view);
                return;
            case 26:
                VideoActivity.onRefreshClick(this.activity, view);
                return;
            case 27:
                VideoActivity.onSearchClick(this.activity, view);
                return;
            case 28:
                VideoActivity.onPipClick(this.activity, view);
                return;
            case 30:
                VideoActivity.onCast(this.activity, view);
                return;
            default:
                VideoActivity.onShareClick(this.activity, view);
                return;
        }
    }
}
