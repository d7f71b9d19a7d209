/*
 * Opening a video runs as a chain: getDetail asks the site for the detail, setDetail builds the
 * flags and finds or makes the history, an ad may come, and then a flag is set and an episode
 * played. Playing an episode saves the history and posts a task that asks the site for the play
 * address through ContentLoadTask; the address starts the players, whose events drive the spinner,
 * the restore of the position and the move to the next episode. mVod, mFlag and mHistory stay null
 * until the first detail and flag arrive, so most handlers check them first. While the video
 * plays, the one-second clock writes the position into the history, and pausing the screen writes
 * it once more.
 */
package com.rensanix.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.github.catvod.utils.Prefers;
import com.permissionx.guolindev.PermissionX;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ActivityVideoBinding;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;
import com.rensanix.android.tv.ui.adapter.FlagAdapter;
import com.rensanix.android.tv.ui.adapter.QuickAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;
import com.rensanix.android.tv.ui.dialog.CastDialog;
import com.rensanix.android.tv.ui.dialog.ControlDialog;
import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;
import com.rensanix.android.tv.ui.dialog.EpisodeGridDialog;
import com.rensanix.android.tv.ui.dialog.InfoDialog;
import com.rensanix.android.tv.ui.dialog.LinkDialog;
import com.rensanix.android.tv.ui.dialog.SubtitleDialog;
import com.rensanix.android.tv.ui.dialog.TimerDialog;
import com.rensanix.android.tv.ui.dialog.TrackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import unnamed.AppConfig;
import unnamed.CallbackHolder;
import unnamed.CategoryResult;
import unnamed.ContentLoadTask;
import unnamed.DanmakuSourceParser;
import unnamed.DateTimeUpdater;
import unnamed.DetailRequest;
import unnamed.Episode;
import unnamed.Flag;
import unnamed.History;
import unnamed.KeepItem;
import unnamed.LayoutChangeListener;
import unnamed.MediaActionEvent;
import unnamed.MediaSourceFactory;
import unnamed.Vod;
import unnamed.Players;
import unnamed.PendingCategoryTask;
import unnamed.PlayerSettings;
import unnamed.RunnableDispatch;
import unnamed.Site;
import unnamed.SiteSource;
import unnamed.SourceItem;
import unnamed.Subtitle;
import unnamed.SwitchRunnable;
import unnamed.ThreeArgRunnable;
import unnamed.VideoActivityClickListener;
import unnamed.VideoDetailClickListener;
import unnamed.VideoActivityListener;
import unnamed.VideoActivityLongClick;
import unnamed.VideoActivityRunnable;
import unnamed.VideoActivityTouch;
import unnamed.VideoEvent;
import unnamed.VideoObserver;
import unnamed.ViewActionRunnable;

/**
 * A video: its detail from its site (name, cover, description, flags and episodes) and the player
 * over it. It opens in four forms: start(activity, id, name, remark, pic) for the home site's
 * video, an Intent with the extras key, id, name and pic for any site's, start(activity, url) for
 * a pushed link and file(activity, path) for a file on the device; the last two play their link as
 * one episode of the "push_agent" key.
 * The chosen episode's play address comes from its site (ContentLoadTask), through a parse of the
 * config when the site asks for one; the history keeps the flag, episode and position, the
 * favourites the video. The controls over the player, the detail's buttons and the dialogs all
 * come to the static handlers below through the VideoActivity* listeners.
 */
public class VideoActivity extends BaseActivity implements EpisodeAdapter.OnClickListener, FlagAdapter.OnClickListener, QuickAdapter.OnClickListener, DateTimeUpdater.TimeListener {

    /**
     * The key given to pushed links and device files; a link or file under it plays as one
     * episode.
     */
    public static final String PUSH = "push_agent";
    /**
     * Compared with the lowercased file name, so ".SRT" matches too.
     */
    private static final String[] SUBTITLES = {".srt", ".ass", ".ssa", ".vtt"};
    /**
     * Read by index from getScale; SCALE_NAMES has one name for each entry at the same index.
     */
    private static final int[] SCALES = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
    private static final int[] SCALE_NAMES = {R.string.video_scale_fit, R.string.video_scale_fill, R.string.video_scale_zoom};

    private ActivityVideoBinding mBinding;
    private SiteSource mViewModel;
    /**
     * Holds the play address ContentLoadTask returns for the chosen episode; VideoObserver 1
     * watches it.
     */
    private final MutableLiveData<CategoryResult> mPlayResult = new MutableLiveData<>();
    /**
     * Holds each other site's search answer, set once per site on the main thread; VideoObserver 2
     * watches it.
     */
    private final MutableLiveData<CategoryResult> mSearchResult = new MutableLiveData<>();
    private FlagAdapter mFlagAdapter;
    private EpisodeAdapter mEpisodeAdapter;
    private QuickAdapter mSearchAdapter;
    private Players mPlayers;
    private ExoPlayer exoPlayer;
    private DateTimeUpdater mClock;
    private History mHistory;
    private Vod mVod;
    private Flag mFlag;
    private SourceItem mParse;
    /**
     * The address the site returned for the episode; getCurrentPlayUrl uses it while the players
     * have no URL of their own.
     */
    private String mCurrentPlayUrl = "";
    /**
     * The name of the episode that plays, which the info dialog adds to the title.
     */
    private String mCurrentEpisode = "";
    private boolean mFullscreen;
    private boolean mLoop;
    /**
     * Set by openVideo for each new episode and cleared by restorePosition, so the history's
     * position is sought only at the first READY and not after later buffering.
     */
    private boolean mRestore;
    /**
     * False until the player draws its first frame; updateImage shows the artwork only while this
     * is false.
     */
    private boolean mFirstFrame;
    /**
     * The x of the last ACTION_DOWN on the video, from which onVideoTouch measures the swipe.
     */
    private float mTouchX;
    /**
     * A field so that onDestroy can remove this same instance from the queue.
     */
    private final Runnable mHideControl = () -> mBinding.control.setVisibility(View.GONE);

    /**
     * Gives every entry point the same five extras; the getters below turn a missing name, pic or
     * mark into "".
     */
    private static Intent intent(Context context, String key, String id, String name, String pic, String mark) {
        return new Intent(context, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic).putExtra("mark", mark);
    }

    /** A video of the home site. */
    public static void start(Activity activity, String id, String name, String remark, String pic) {
        // An empty key makes getKey fall back to the config's current site. The remark is stored
        // as the "mark" extra, and the arguments go in as (pic, remark).
        activity.startActivity(intent(activity, "", id, name, pic, remark));
    }

    /** A video of the site with this key. */
    public static void start(Activity activity, String key, String id, String name, String remark, String pic) {
        activity.startActivity(intent(activity, key, id, name, pic, remark));
    }

    /** A pushed link, played as it is. */
    public static void start(Activity activity, String url) {
        // The URL is both the id and the name, so the title shows the raw link.
        activity.startActivity(intent(activity, PUSH, url, url, "", ""));
    }

    /** A file on the device; reading it needs the storage permission first. */
    public static void file(Activity activity, String path) {
        PermissionX.init((FragmentActivity) activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request(new CallbackHolder(5, activity, new File(path).getName(), path));
    }

    public static void onPermissionResult(FragmentActivity activity, String name, String path, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) activity.startActivity(intent(activity, PUSH, "file://" + path, name, "", ""));
        else Toast.makeText(activity, R.string.error_permission, Toast.LENGTH_SHORT).show();
    }

    /**
     * Read from the intent on every call, so when onItemClick(Vod) changes the "key" extra, the
     * next detail, history and search all use the new site.
     */
    private String getKey() {
        String key = getIntent().getStringExtra("key");
        return TextUtils.isEmpty(key) ? AppConfig.Holder.INSTANCE.getSite().getKey() : key;
    }

    /**
     * May be null when the intent has no id; the detail request gets the value unchanged.
     */
    private String getId() {
        return getIntent().getStringExtra("id");
    }

    private String getName() {
        String name = getIntent().getStringExtra("name");
        return name == null ? "" : name;
    }

    private String getPic() {
        String pic = getIntent().getStringExtra("pic");
        return pic == null ? "" : pic;
    }

    private String getMark() {
        String mark = getIntent().getStringExtra("mark");
        return mark == null ? "" : mark;
    }

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityVideoBinding.inflate(getLayoutInflater());
    }

    /**
     * mPlayers has to exist before the views are bound, because the ExoPlayer is taken from it.
     * Adapters and observers are set up before getDetail runs, so the first result already has an
     * adapter to fill. The cover from the intent shows at once, and setDetail replaces it if the
     * site sends one.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mPlayers = new Players(this);
        mPlayers.danmaku = mBinding.danmaku;
        exoPlayer = mPlayers.get();
        mBinding.exo.setPlayer(exoPlayer);
        mBinding.exo.getSubtitleView().setStyle(MediaSourceFactory.getCaptionStyle());
        setSubtitleSize();
        mBinding.seek.setPlayer(exoPlayer);
        mViewModel = new ViewModelProvider(this).get(SiteSource.class);
        mFlagAdapter = new FlagAdapter(this);
        mBinding.flag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.flag.setAdapter(mFlagAdapter);
        mEpisodeAdapter = new EpisodeAdapter(this, EpisodeAdapter.HORI);
        mBinding.episode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.episode.setAdapter(mEpisodeAdapter);
        mSearchAdapter = new QuickAdapter(this);
        mBinding.result.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.result.setAdapter(mSearchAdapter);
        // Each VideoObserver's index chooses the stream it handles: 0 the detail, 1 the play
        // address, 2 the search answers, 3 the player's events.
        mViewModel.result.observe(this, new VideoObserver(this, 0));
        mPlayResult.observe(this, new VideoObserver(this, 1));
        mSearchResult.observe(this, new VideoObserver(this, 2));
        mPlayers.event.observe(this, new VideoObserver(this, 3));
        mClock = new DateTimeUpdater(this, "HH:mm:ss").add(mBinding.clock);
        mClock.start();
        List<SourceItem> parses = AppConfig.Holder.INSTANCE.getParses();
        // With parses in the config, the first one is chosen by default; with none, mParse stays
        // null and getParseText falls back to the generic label.
        mParse = parses.isEmpty() ? null : parses.get(0);
        mBinding.name.setText(getName());
        mBinding.remark.setText(getMark());
        App.post(new VideoActivityRunnable(this, getPic(), mBinding.pic, 0));
        App.post(new VideoActivityRunnable(this, getPic(), mBinding.artwork, 1));
        getDetail();
    }

    /**
     * Each view's place in its array is the index its listener gets, and that index picks the
     * numbered handler below. Reordering an array changes which handler a view calls. Speed, scale
     * and link are in both the click array and the long-click array.
     */
    @Override
    protected void initEvent() {
        View[] clicks = {mBinding.video, mBinding.back, mBinding.play, mBinding.full, mBinding.replay, mBinding.rewind, mBinding.forward, mBinding.speed, mBinding.scale, mBinding.setting, mBinding.trackAudio, mBinding.trackVideo, mBinding.trackText, mBinding.subtitle, mBinding.timer, mBinding.link, mBinding.episodes, mBinding.download, mBinding.danmu, mBinding.loop, mBinding.opening, mBinding.ending, mBinding.decode, mBinding.reverse, mBinding.change, mBinding.parse, mBinding.refresh, mBinding.search, mBinding.pip, mBinding.share, mBinding.cast};
        for (int i = 0; i < clicks.length; i++) clicks[i].setOnClickListener(new VideoActivityClickListener(this, i));
        View[] details = {mBinding.info, mBinding.next, mBinding.prev, mBinding.desc, mBinding.keep};
        for (int i = 0; i < details.length; i++) details[i].setOnClickListener(new VideoDetailClickListener(this, i));
        View[] longClicks = {mBinding.speed, mBinding.scale, mBinding.opening, mBinding.ending, mBinding.link, mBinding.next, mBinding.prev, mBinding.name};
        for (int i = 0; i < longClicks.length; i++) longClicks[i].setOnLongClickListener(new VideoActivityLongClick(this, i));
        mBinding.video.setOnTouchListener(new VideoActivityTouch(this, 0));
        mBinding.control.setOnTouchListener(new VideoActivityTouch(this, 1));
        mBinding.scroll.setOnScrollChangeListener(new VideoActivityListener(this, 0));
        mBinding.video.addOnLayoutChangeListener(new LayoutChangeListener(this, 3));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so media actions reach this screen only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved on every pause, so leaving the screen keeps the viewer's place
        // even without a clock tick.
        saveHistory();
        // Picture in picture also pauses the activity, but the video keeps playing there.
        if (!isInPictureInPictureMode()) mPlayers.pause();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending hide keeps it from touching the controls after the screen is gone.
        App.removeCallbacks(mHideControl);
        mClock.stop();
        mPlayers.release();
        super.onDestroy();
    }

    @Override
    protected boolean handleBack() {
        // Full screen is left first and the controls are hidden next; only when neither is showing
        // does the base class get the back press.
        if (mFullscreen) {
            toggleFullscreen();
            return true;
        }
        if (mBinding.control.getVisibility() == View.VISIBLE) {
            mHideControl.run();
            return true;
        }
        return false;
    }

    /** Media actions from the notification, the receiver and the sleep timer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(MediaActionEvent event) {
        if (MediaActionEvent.ACTION_PLAY.equals(event.action)) mPlayers.play();
        else if (MediaActionEvent.ACTION_PAUSE.equals(event.action)) mPlayers.pause();
        else if (MediaActionEvent.ACTION_NEXT.equals(event.action)) next(true);
        else if (MediaActionEvent.ACTION_PREV.equals(event.action)) prev(true);
        else if (MediaActionEvent.ACTION_STOP.equals(event.action)) finish();
    }

    public Players getPlayers() {
        return mPlayers;
    }

    /** What plays now: the parsed stream when there is one, else the address the site gave. */
    private String getCurrentPlayUrl() {
        // Once the players hold a parsed stream, its URL is preferred to the address the site
        // gave.
        return TextUtils.isEmpty(mPlayers.getUrl()) ? mCurrentPlayUrl : mPlayers.getUrl();
    }

    /** The episodes of the flag playing, in the order shown. */
    public List<Episode> getEpisodes() {
        return mEpisodeAdapter.getItems();
    }

    private void showError(String msg) {
        mBinding.progress.setVisibility(View.GONE);
        mBinding.error.setText(msg);
        mBinding.error.setVisibility(View.VISIBLE);
    }

    private void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The video's name is the clip's label; a toast confirms the copy.
     */
    private void copy(String text) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(getName(), text));
        toast(R.string.video_copied);
    }

    // ---- detail

    private void getDetail() {
        // Whatever was playing stops before the new detail is requested; the error is cleared and
        // the spinner shows until the answer arrives.
        mPlayers.stop();
        mBinding.error.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.VISIBLE);
        mViewModel.execute(mViewModel.result, new DetailRequest(getKey(), getId(), getName()));
    }

    /**
     * A detail with no videos shows the site's message, or the generic detail error when the site
     * sent none. Otherwise only the first video is used.
     */
    public static void onResult(VideoActivity activity, CategoryResult result) {
        activity.mBinding.progress.setVisibility(View.GONE);
        if (result.getVideos().isEmpty()) {
            activity.showError(result.getMsg().isEmpty() ? activity.getString(R.string.error_detail) : result.getMsg());
            return;
        }
        activity.setDetail(result.getVideos().get(0));
    }

    /**
     * The history is looked up before the flags are checked, so the favourites button shows the
     * right state even when there is nothing to play. The ad and playback start only when at least
     * one flag exists.
     */
    private void setDetail(Vod vod) {
        mVod = vod;
        mBinding.name.setText(vod.getTitle());
        mBinding.site.setText(getString(R.string.video_site, AppConfig.Holder.INSTANCE.getSite(getKey()).getName()));
        mBinding.remark.setText(vod.getRemark());
        mBinding.content.setText(vod.getContent());
        // An empty cover leaves the picture that came with the intent.
        if (!vod.getCover().isEmpty()) {
            App.post(new VideoActivityRunnable(this, vod.getCover(), mBinding.pic, 0));
            App.post(new VideoActivityRunnable(this, vod.getCover(), mBinding.artwork, 1));
        }
        List<Flag> flags = Flag.create(vod.getPlayFrom(), vod.getPlayUrl());
        mFlagAdapter.setItems(flags);
        mHistory = findHistory(vod, flags);
        setKeep();
        if (flags.isEmpty()) {
            showError(getString(R.string.error_play_url));
            return;
        }
        AdSdkUtils.show(this, new VideoActivityListener(this, 0));
    }

    /**
     * The key joins the site key and the video id with "@@@", the same key getHistoryKey gives the
     * favourites. A new history gets its first write when play saves it.
     */
    private History findHistory(Vod vod, List<Flag> flags) {
        String key = getKey() + "@@@" + vod.getId();
        History history = AppDatabase.get().getHistoryDao().getByCidAndKey(AppConfig.getCid(), key);
        if (history != null) return history;
        history = new History();
        history.setKey(key);
        history.setCid(AppConfig.getCid());
        history.setName(vod.getTitle());
        history.setPic(vod.getCover());
        history.setCreateTime(System.currentTimeMillis());
        history.updateFromSources(flags);
        return history;
    }

    /** The ad before playback (if any) is over: the history's flag and episode play. */
    public static void onPlayAdEvent(VideoActivity activity, int event) {
        // The first flag is the default. The loop then picks the flag whose name the history
        // recorded, and if several match, the last one wins.
        Flag flag = activity.mFlagAdapter.getItems().get(0);
        for (Flag item : activity.mFlagAdapter.getItems()) if (item.getFlag().equals(activity.mHistory.getFlag())) flag = item;
        activity.setFlag(flag);
        // keepPosition is true, so the episode the history names resumes where it was left.
        activity.play(flag.find(activity.mHistory.getRemarks(), false), true);
    }

    /** The ad before the download sheet (if any) is over: the sheet opens with this flag's episodes. */
    public static void onDownloadAdEvent(VideoActivity activity, int event) {
        // mFlag is already set here, because onDownloadClick shows the ad only when a flag is
        // present.
        EpisodeDownloadDialog.create(activity).setData(activity.mVod.getTitle(), activity.mFlag.getEpisodes()).setVodPic(activity.mVod.getCover()).show();
    }

    // ---- flags and episodes

    @Override
    public void onItemClick(Flag item) {
        // Posted rather than run now, so the flag changes after the click has been handled.
        App.post(new RunnableDispatch(this, item, 3));
    }

    /** Another flag: its episodes show, and the one of the history's name plays. */
    public static void onFlagSelected(VideoActivity activity, Flag flag) {
        // Clicking the flag that is already chosen does nothing, so its episode does not reload.
        if (flag.equals(activity.mFlag)) return;
        activity.setFlag(flag);
        activity.play(flag.find(activity.mHistory.getRemarks(), false), true);
    }

    private void setFlag(Flag flag) {
        mFlag = flag;
        mFlagAdapter.setSelected(flag);
        // A copy, so reversing it for the view leaves the flag's own order, which next and prev
        // use, unchanged. The Episode objects are still shared, so the selected marks set on the
        // adapter's items are the ones current() reads.
        List<Episode> items = new ArrayList<>(flag.getEpisodes());
        if (mHistory.isRevSort()) Collections.reverse(items);
        mEpisodeAdapter.setItems(items);
    }

    @Override
    public void onItemClick(Episode item) {
        play(item, false);
    }

    /**
     * keepPosition: the history's position holds when the episode is the history's one (a video
     * opened again); any other episode starts from the opening.
     */
    private void play(Episode episode, boolean keepPosition) {
        // Example: the history says "E3" at 600000 ms. Reopening with E3 and keepPosition true
        // keeps 600000; clicking E4, or E3 with keepPosition false, resets it to 0.
        if (!keepPosition || !episode.getName().equals(mHistory.getRemarks())) mHistory.setPosition(0);
        mFlag.toggle(episode);
        for (Episode item : mEpisodeAdapter.getItems()) item.selected = item.equals(episode);
        mEpisodeAdapter.notifyDataSetChanged();
        mCurrentEpisode = episode.getName();
        mHistory.setFlag(mFlag.getFlag());
        mHistory.setRemarks(episode.getName());
        mHistory.setEpisodeUrl(episode.getUrl());
        mHistory.setCreateTime(System.currentTimeMillis());
        // The history is written before the address is fetched, so the episode counts as watched
        // even if loading fails.
        mHistory.save(AppConfig.getCid(), mHistory.findByName());
        mBinding.remark.setText(episode.getName());
        // Index 3 tells PendingCategoryTask what to do with the site key, episode URL, episode and
        // flag when it runs.
        App.post(new PendingCategoryTask(this, getKey(), episode.getUrl(), episode, mFlag, 3));
    }

    /** The play address of the episode of flag (the path) is asked of the site. */
    public static void openVideo(VideoActivity activity, String key, String path, Episode episode, Flag flag) {
        // The old stream stops, and the flags reset so the next READY restores the position and
        // the artwork shows again until a frame is drawn.
        activity.mPlayers.stop();
        activity.mRestore = true;
        activity.mFirstFrame = false;
        activity.mCurrentPlayUrl = "";
        activity.mBinding.error.setVisibility(View.GONE);
        activity.mBinding.progress.setVisibility(View.VISIBLE);
        // The same artwork dispatch that the RENDERED event posts, sent after mFirstFrame has been
        // reset.
        App.post(new RunnableDispatch(activity, activity.mBinding.artwork, 1));
        // The answer goes to mPlayResult, not to the detail result, so its observer does not
        // mistake it for a new detail.
        activity.mViewModel.execute(activity.mPlayResult, new ContentLoadTask(activity.mViewModel, key, flag.getFlag(), path));
    }

    public static void onPlayResult(VideoActivity activity, CategoryResult result) {
        // An empty address shows the site's message, or the generic play error when the site sent
        // none.
        String url = result.getUrl().getCurrentValue();
        if (url.isEmpty()) {
            activity.showError(result.getMsg().isEmpty() ? activity.getString(R.string.error_play_url) : result.getMsg());
            return;
        }
        activity.mCurrentPlayUrl = url;
        activity.mPlayers.start(result, activity.mParse);
        // Each episode starts at the speed the history keeps, so a chosen speed carries over to
        // the next episode.
        activity.mPlayers.setSpeed(activity.mHistory.getSpeed());
        activity.applyScale();
        // The danmaku is loaded on a worker so the main thread is not blocked by the fetch.
        if (!result.getDanmaku().isEmpty()) App.execute(() -> activity.loadDanmaku(result.getDanmaku()));
    }

    public static void onVideoEvent(VideoActivity activity, VideoEvent event) {
        switch (event.type) {
            // Preparing and buffering look the same: the error is cleared and the spinner shows.
            case VideoEvent.PREPARE:
            case VideoEvent.BUFFERING:
                activity.mBinding.error.setVisibility(View.GONE);
                activity.mBinding.progress.setVisibility(View.VISIBLE);
                break;
            case VideoEvent.READY:
                activity.mBinding.progress.setVisibility(View.GONE);
                activity.mBinding.play.setText(R.string.video_pause);
                // Only the first READY of an episode seeks; later READY events after a seek or
                // buffering leave the position alone.
                if (activity.mRestore) activity.restorePosition();
                break;
            case VideoEvent.ENDED:
                // With loop on, the episode replays from its opening; otherwise the next one plays
                // without a toast when this is the last.
                if (activity.mLoop) replay(activity);
                else activity.next(false);
                break;
            case VideoEvent.RENDERED:
                activity.mFirstFrame = true;
                App.post(new RunnableDispatch(activity, activity.mBinding.artwork, 1));
                break;
            // Any other event type is treated as an error and shows its message.
            default:
                activity.showError(event.msg);
                break;
        }
    }

    /** The first time an episode is ready: to where it was left, and past its opening. */
    private void restorePosition() {
        mRestore = false;
        // Whichever is later wins. Example: a new episode at 0 with an opening of 90000 seeks to
        // 90000; a saved 600000 with the same opening seeks to 600000.
        long position = Math.max(mHistory.getPosition(), mHistory.getOpening());
        if (position > 0) mPlayers.seekTo(position);
    }

    private void next(boolean notify) {
        if (mFlag == null) return;
        // The index is taken in the flag's own order, so "next" follows the site's list even when
        // the view is reversed.
        int index = mFlag.indexOf(current());
        // At the last episode, only a user's request shows a toast; the automatic move at the end
        // of play stays silent.
        if (index + 1 < mFlag.getEpisodes().size()) play(mFlag.getEpisodes().get(index + 1), false);
        else if (notify) toast(R.string.error_episode_last);
    }

    private void prev(boolean notify) {
        if (mFlag == null) return;
        int index = mFlag.indexOf(current());
        if (index > 0) play(mFlag.getEpisodes().get(index - 1), false);
        else if (notify) toast(R.string.error_episode_first);
    }

    private Episode current() {
        // Returns null when no episode in the flag is marked as selected.
        for (Episode item : mFlag.getEpisodes()) if (item.selected) return item;
        return null;
    }

    /** Each second: the history takes the position, and the ending (when set) moves on. */
    @Override
    public void onTimeChanged() {
        // Runs on every tick, even before any history exists.
        App.post(new SwitchRunnable(mBinding.seek, 15));
        // Nothing is saved while paused or before the detail has loaded.
        if (mHistory == null || !mPlayers.isPlaying()) return;
        long position = mPlayers.getPosition();
        long duration = mPlayers.getDuration();
        mHistory.setPosition(position);
        // The duration is kept only once it is known; the player reports 0 or less before that.
        if (duration > 0) mHistory.setDuration(duration);
        mHistory.save(AppConfig.getCid(), Collections.emptyList());
        // Example: duration 2700000 and ending 120000 move on once the position reaches 2580000.
        if (mHistory.getEnding() > 0 && duration > 0 && duration - position <= mHistory.getEnding()) next(false);
    }

    private void saveHistory() {
        // Nothing is saved before a history exists or while the players have nothing loaded.
        if (mHistory == null || mPlayers.isEmpty()) return;
        mHistory.setPosition(mPlayers.getPosition());
        mHistory.save(AppConfig.getCid(), Collections.emptyList());
    }

    // ---- danmaku

    /** On a worker: the danmaku is fetched; the view takes it on the main thread (onDanmakuLoaded). */
    private void loadDanmaku(String url) {
        // Index 19 tells ThreeArgRunnable which job to run with the parser and the URL.
        App.post(new ThreeArgRunnable(this, new DanmakuSourceParser(url), url, 19));
    }

    /** The danmaku parsed for the view; its button tells how many comments came. */
    public static void onDanmakuLoaded(VideoActivity activity, DanmakuSourceParser parser, String url) {
        // The view is prepared on the main thread, after the parsing has run on the worker.
        activity.mBinding.danmaku.prepare(parser, DanmakuContext.create());
        // Example: 512 parsed comments make the button read the danmaku label, a space, then
        // "512".
        App.post(new RunnableDispatch(activity.mBinding.danmu, activity.getString(R.string.video_danmaku) + " " + parser.getDanmakus().size(), 0));
        App.post(new ViewActionRunnable(activity.mPlayers, 7));
    }

    public static void setViewText(TextView view, String text) {
        view.setText(text);
    }

    // ---- images

    /** The detail's cover. */
    public static void loadPic(VideoActivity activity, String pic, ImageView view) {
        // An empty address shows the placeholder without asking Glide for anything.
        if (pic.isEmpty()) view.setImageResource(R.drawable.vod_placeholder);
        else Glide.with(view).load(pic).placeholder(R.drawable.vod_placeholder).error(R.drawable.vod_placeholder).into(view);
    }

    /** The cover over the player, until the player has a picture of its own. */
    public static void loadArtwork(VideoActivity activity, String pic, ImageView view) {
        // The picture loads only when there is an address, but its visibility is updated either
        // way.
        if (!pic.isEmpty()) Glide.with(view).load(pic).into(view);
        updateImage(activity, view);
    }

    public static void updateImage(VideoActivity activity, ImageView view) {
        // Hidden once the first frame has been drawn, so the cover no longer sits over the
        // picture.
        view.setVisibility(activity.mFirstFrame ? View.GONE : View.VISIBLE);
    }

    // ---- search other sites

    /** The other searchable sites are searched for this video's name, each on a worker (searchSite). */
    private void search() {
        // Nothing can be searched before the detail has given the title.
        if (mVod == null) return;
        mSearchAdapter.clear();
        mSearchAdapter.notifyDataSetChanged();
        // The current site is skipped, and each searchable site runs on its own worker, so answers
        // arrive in any order.
        for (Site site : AppConfig.Holder.INSTANCE.getSites()) if (site.isSearchable() && !site.getKey().equals(getKey())) App.execute(new ThreeArgRunnable(this, site, mVod.getTitle(), 20));
    }

    public static void searchSite(VideoActivity activity, Site site, String keyword) {
        // Runs on a worker, calling ContentLoadTask directly for page "1" of the site's search.
        try {
            CategoryResult result = (CategoryResult) new ContentLoadTask(activity.mViewModel, site, keyword, "1", 2).call();
            // Each site's answer is set on the main thread: postValue keeps only the last of answers that come together.
            App.post(() -> activity.mSearchResult.setValue(result));
        } catch (Exception e) {
            // A failing site is only logged and adds nothing to the row.
            e.printStackTrace();
        }
    }

    /** Of a site's answer, the videos of this name join the row of other sources. */
    public static void onSearchResult(VideoActivity activity, CategoryResult result) {
        List<Vod> items = new ArrayList<>();
        // Only exact title matches are kept; for example "Title" keeps "Title" but drops "Title
        // 2".
        for (Vod item : result.getVideos()) if (item.getTitle().equals(activity.mVod.getTitle())) items.add(item);
        activity.mSearchAdapter.addAll(items);
        activity.mSearchAdapter.notifyDataSetChanged();
    }

    /** A video of another source: the screen takes it in place of this one. */
    @Override
    public void onItemClick(Vod item) {
        // The intent's extras are changed in place, so getKey and getId point at the new source
        // for the detail, history and favourites.
        getIntent().putExtra("key", item.site.getKey()).putExtra("id", item.getId());
        // Clearing the flag makes the new detail's first flag count as a change in onFlagSelected.
        mFlag = null;
        getDetail();
    }

    // ---- text handed in

    /** An outside subtitle (SubtitleDialog). */
    public static void onSubtitleText(VideoActivity activity, String text) {
        // Subtitle.fromPathOrUrl accepts a local path or a URL.
        activity.mPlayers.setSubtitle(Subtitle.fromPathOrUrl(text));
    }

    /** A link (LinkDialog): JSON with url, name and pic, or a plain address; it opens as a push. */
    public static void onLinkText(VideoActivity activity, String text) {
        // Text that does not start with "{" opens directly as a pushed link.
        if (!text.startsWith("{")) {
            start(activity, text);
            return;
        }
        try {
            App.post(new RunnableDispatch(activity, new JSONObject(text), 2));
        } catch (Exception e) {
            // Text that starts with "{" but is not valid JSON also opens as a plain link.
            start(activity, text);
        }
    }

    /**
     * A JSON link without a "url" opens nothing; a missing name becomes the URL, and a missing pic
     * becomes empty.
     */
    public static void openLink(VideoActivity activity, JSONObject object) {
        String url = object.optString("url");
        if (url.isEmpty()) return;
        activity.startActivity(intent(activity, PUSH, url, object.optString("name", url), object.optString("pic"), ""));
    }

    // ---- player settings (the controls here and ControlDialog)

    public float getSpeed() {
        return mPlayers.getSpeed();
    }

    /**
     * Applied to the player and written to the history, which onPlayResult reads for later
     * episodes. The button shows the new speed.
     */
    public void setSpeed(float speed) {
        mPlayers.setSpeed(speed);
        if (mHistory != null) mHistory.setSpeed(speed);
        mBinding.speed.setText(getString(R.string.video_speed_value, speed));
    }

    /** Up by a quarter, from 3x back to half. */
    public void onSpeed() {
        // Example: 2.75 plus 0.25 gives 3.0, which is kept; 3.0 plus 0.25 gives 3.25, which is
        // above 3 and so goes back to 0.5. Quarter steps are exact in float, so the comparison
        // holds.
        float speed = getSpeed() + 0.25f;
        setSpeed(speed > 3.0f ? 0.5f : speed);
    }

    public void onSpeedReset() {
        setSpeed(1.0f);
    }

    private int getScale() {
        // A history scale of -1, or no history at all, means the app-wide "scale" setting is used,
        // with 0 as its default.
        int scale = mHistory == null ? -1 : mHistory.getScale();
        return scale < 0 ? Prefers.getInt("scale", 0) : scale;
    }

    private void applyScale() {
        // The modulo keeps the stored value inside the three modes.
        mBinding.exo.setResizeMode(SCALES[getScale() % SCALES.length]);
        mBinding.scale.setText(getScaleText());
    }

    public String getScaleText() {
        return getString(SCALE_NAMES[getScale() % SCALES.length]);
    }

    public void onScale() {
        if (mHistory == null) return;
        // The new value is stored in the video's history, so the app-wide setting is not changed.
        // Example: from a default of 2, the video is set to 0.
        mHistory.setScale((getScale() + 1) % SCALES.length);
        applyScale();
    }

    public void onScaleReset() {
        if (mHistory == null) return;
        // -1 makes this video follow the app-wide setting again.
        mHistory.setScale(-1);
        applyScale();
    }

    public boolean isSoftDecode() {
        // Mode 0 counts as software decoding for the current player type.
        return PlayerSettings.getDecodeMode(PlayerSettings.getPlayerType()) == 0;
    }

    /** Hardware and software decoders in turn; the player is built again with the other. */
    public void onDecode() {
        // Flips the stored mode for the current player type: software 0 becomes 1, and the other
        // way round.
        int decode = isSoftDecode() ? 1 : 0;
        Prefers.put("decode_" + PlayerSettings.getPlayerType(), decode);
        mPlayers.setDecode(this, decode);
        // The players build a new ExoPlayer for the decoder, so the player view and the seek bar
        // are given it too; without this they would stay bound to the old player.
        exoPlayer = mPlayers.get();
        mBinding.exo.setPlayer(exoPlayer);
        mBinding.seek.setPlayer(exoPlayer);
    }

    public boolean isDanmaku() {
        return Prefers.getBoolean("danmu");
    }

    public void onDanmaku() {
        // Stored in the settings, so the choice applies to every video.
        Prefers.put("danmu", !isDanmaku());
        // The same player action that runs after danmaku loads, run here after the setting flips.
        App.post(new ViewActionRunnable(mPlayers, 7));
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void onLoop() {
        // Held by this screen only, so loop is off again each time a video opens.
        mLoop = !mLoop;
        mBinding.loop.setSelected(mLoop);
    }

    private String time(long millis) {
        // Zero or less reads as "off". Example: 95000 ms shows "01:35"; minutes are not capped at
        // 59, so 3725000 ms shows "62:05".
        return millis <= 0 ? getString(R.string.video_off) : String.format(Locale.getDefault(), "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public String getOpeningText() {
        return time(mHistory == null ? 0 : mHistory.getOpening());
    }

    public String getEndingText() {
        return time(mHistory == null ? 0 : mHistory.getEnding());
    }

    /** The opening ends here: later plays of this video start from here. */
    public void onOpening() {
        if (mHistory == null) return;
        // The opening is stored as an absolute position, which restorePosition and replay seek to.
        mHistory.setOpening(mPlayers.getPosition());
        mHistory.save(AppConfig.getCid(), Collections.emptyList());
    }

    /** The ending starts here: later plays move on to the next episode from here. */
    public void onEnding() {
        // Nothing is set before the duration is known.
        if (mHistory == null || mPlayers.getDuration() <= 0) return;
        // Stored as time before the end, so it works for episodes of other lengths. Example: at
        // 2580000 of 2700000, the ending becomes 120000.
        mHistory.setEnding(mPlayers.getDuration() - mPlayers.getPosition());
        mHistory.save(AppConfig.getCid(), Collections.emptyList());
    }

    public void onTrack(int type) {
        TrackDialog.create().player(exoPlayer).type(type).show(this);
    }

    /** The subtitle files beside a file that plays from this device. */
    public void onSubtitle() {
        List<String> paths = new ArrayList<>();
        String url = getCurrentPlayUrl();
        File[] files = url.startsWith("file://") ? new File(url.substring(7)).getParentFile().listFiles() : null;
        if (files != null) for (File file : files) for (String ext : SUBTITLES) if (file.getName().toLowerCase().endsWith(ext)) paths.add(file.getAbsolutePath());
        SubtitleDialog.create(this, paths).show();
    }

    public void setSubtitleSize() {
        // The size comes from the player settings in sp, so it follows the system font scale.
        mBinding.exo.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, PlayerSettings.getSubtitleSize());
    }

    public void onTimer() {
        TimerDialog.create().show(this);
    }

    public String getParseText() {
        return mParse == null ? getString(R.string.video_parse) : mParse.getName();
    }

    /** The next parse of the config's, in turn. */
    public void onParse() {
        List<SourceItem> parses = AppConfig.Holder.INSTANCE.getParses();
        if (parses.isEmpty()) return;
        // indexOf gives -1 for a null mParse, so the first press picks index 0. Example with three
        // parses: 2 becomes (2+1)%3 = 0.
        mParse = parses.get((parses.indexOf(mParse) + 1) % parses.size());
        mBinding.parse.setText(getParseText());
    }

    /** The episode loads again, from its start or from where it is. */
    public void onReplay(boolean fromStart) {
        if (mFlag == null || current() == null) return;
        // From the start the position is set to 0; otherwise the current position is saved first,
        // so keepPosition restores it after the reload.
        if (fromStart) mHistory.setPosition(0);
        else saveHistory();
        play(current(), true);
    }

    public void onRefresh() {
        // The detail loads again, and the history's flag is chosen again because mFlag no longer
        // matches any flag.
        mFlag = null;
        getDetail();
    }

    public void onReverse() {
        if (mHistory == null) return;
        // The choice is kept in the history, so setFlag shows the same order next time. Only the
        // displayed list is reversed, not the flag.
        mHistory.setRevSort(!mHistory.isRevSort());
        List<Episode> items = new ArrayList<>(mEpisodeAdapter.getItems());
        Collections.reverse(items);
        mEpisodeAdapter.setItems(items);
    }

    private void showControl() {
        mBinding.control.setVisibility(View.VISIBLE);
        // The controls hide themselves five seconds after they are shown.
        App.post(mHideControl, 5000);
    }

    private void toggleFullscreen() {
        mFullscreen = !mFullscreen;
        mBinding.scroll.setVisibility(mFullscreen ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = mBinding.video.getLayoutParams();
        // Out of full screen the height is 9/16 of the width. Example: 1080 wide gives 607,
        // because integer division drops the .5.
        params.height = mFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : mBinding.video.getWidth() * 9 / 16;
        mBinding.video.setLayoutParams(params);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (mFullscreen) controller.hide(WindowInsetsCompat.Type.systemBars());
        else controller.show(WindowInsetsCompat.Type.systemBars());
    }

    private void setKeep() {
        // Reads the favourites table each time, so the label follows onKeepClick.
        mBinding.keep.setText(isKeep() ? R.string.video_kept : R.string.video_keep);
    }

    private String getHistoryKey() {
        return getKey() + "@@@" + mVod.getId();
    }

    private boolean isKeep() {
        // With no detail yet there is no key, so the video counts as not kept.
        return mVod != null && AppDatabase.get().getKeepDao().find(AppConfig.getCid(), getHistoryKey()) != null;
    }

    // ---- the controls over the player (VideoActivityClickListener 0-30)

    /** 0: the video itself shows or hides the controls. */
    public static void onVideoClick(VideoActivity activity, View view) {
        if (activity.mBinding.control.getVisibility() == View.VISIBLE) activity.mHideControl.run();
        else activity.showControl();
    }

    /** 1: back */
    public static void onBackClick(VideoActivity activity, View view) {
        // Does what the system back press does, and closes the screen when there is nothing to
        // close first.
        if (!activity.handleBack()) activity.finish();
    }

    /** 2: play or pause */
    public static void onPlayClick(VideoActivity activity, View view) {
        if (activity.mPlayers.isPlaying()) activity.mPlayers.pause();
        else activity.mPlayers.play();
        // Reads isPlaying again after the toggle, so the label shows the player's real state.
        activity.mBinding.play.setText(activity.mPlayers.isPlaying() ? R.string.video_pause : R.string.video_play);
    }

    /** 3: full screen */
    public static void onFullClick(VideoActivity activity, View view) {
        activity.toggleFullscreen();
    }

    /** 4: replay from the start */
    public static void onReplayClick(VideoActivity activity, View view) {
        replay(activity);
    }

    private static void replay(VideoActivity activity) {
        // Starts at the opening when one is set; with no history it starts from 0.
        activity.mPlayers.seekTo(activity.mHistory == null ? 0 : activity.mHistory.getOpening());
        activity.mPlayers.play();
    }

    /** 5: back 10 seconds */
    public static void onRewindClick(VideoActivity activity, View view) {
        activity.mPlayers.seekTo(activity.mPlayers.getPosition() - 10000);
    }

    /** 6: on 10 seconds */
    public static void onForwardClick(VideoActivity activity, View view) {
        activity.mPlayers.seekTo(activity.mPlayers.getPosition() + 10000);
    }

    /** 7: speed */
    public static void onSpeedClick(VideoActivity activity, View view) {
        activity.onSpeed();
    }

    /** 8: scale */
    public static void onScaleClick(VideoActivity activity, View view) {
        activity.onScale();
    }

    /** 9: the settings sheet */
    public static void onSettingClick(VideoActivity activity, View view) {
        ControlDialog.create().show(activity);
    }

    /** 10: audio tracks */
    public static void onTrackAudioClick(VideoActivity activity, View view) {
        activity.onTrack(C.TRACK_TYPE_AUDIO);
    }

    /** 11: video tracks */
    public static void onTrackVideoClick(VideoActivity activity, View view) {
        activity.onTrack(C.TRACK_TYPE_VIDEO);
    }

    /** 12: text tracks */
    public static void onTrackTextClick(VideoActivity activity, View view) {
        activity.onTrack(C.TRACK_TYPE_TEXT);
    }

    /** 13: outside subtitles */
    public static void onSubtitleClick(VideoActivity activity, View view) {
        activity.onSubtitle();
    }

    /** 14: sleep timer */
    public static void onTimerClick(VideoActivity activity, View view) {
        activity.onTimer();
    }

    /** 15: play a link */
    public static void onLinkClick(VideoActivity activity, View view) {
        LinkDialog.create(activity).show();
    }

    /** 16: every episode, in pages */
    public static void onEpisodesClick(VideoActivity activity, View view) {
        // The grid needs a flag's episodes, so before the detail arrives nothing opens.
        if (activity.mFlag != null) EpisodeGridDialog.create().show(activity);
    }

    /** 17: download episodes; an ad may come first (onDownloadAdEvent) */
    public static void onDownloadClick(VideoActivity activity, View view) {
        if (activity.mFlag != null) AdSdkUtils.show(activity, new VideoActivityListener(activity, 1));
    }

    /** 18: danmaku on or off */
    public static void onDanmuClick(VideoActivity activity, View view) {
        activity.onDanmaku();
    }

    /** 19: loop */
    public static void onLoopClick(VideoActivity activity, View view) {
        activity.onLoop();
    }

    /** 20: the opening ends here */
    public static void onOpeningClick(VideoActivity activity, View view) {
        activity.onOpening();
    }

    /** 21: the ending starts here */
    public static void onEndingClick(VideoActivity activity, View view) {
        activity.onEnding();
    }

    /** 22: decoder */
    public static void onDecodeClick(VideoActivity activity, View view) {
        activity.onDecode();
    }

    /** 23: episodes in reverse order */
    public static void onReverseClick(VideoActivity activity, View view) {
        activity.onReverse();
    }

    /** 24: the next flag */
    public static void onChangeClick(VideoActivity activity, View view) {
        List<Flag> flags = activity.mFlagAdapter.getItems();
        // With fewer than two flags there is nothing to switch to.
        if (flags.size() < 2 || activity.mFlag == null) return;
        // Wraps round. Example with three flags, at index 2: (2+1)%3 = 0. Goes through
        // onItemClick, so the change is posted like a click.
        activity.onItemClick(flags.get((flags.indexOf(activity.mFlag) + 1) % flags.size()));
    }

    /** 25: the next parse */
    public static void onParseClick(VideoActivity activity, View view) {
        activity.onParse();
    }

    /** 26: the detail loads again */
    public static void onRefreshClick(VideoActivity activity, View view) {
        activity.onRefresh();
    }

    /** 27: other sources of this video */
    public static void onSearchClick(VideoActivity activity, View view) {
        activity.search();
    }

    /** 28: picture in picture */
    public static void onPipClick(VideoActivity activity, View view) {
        // Picture in picture needs API 26; on older systems the button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
    }

    /** 29 and any other but 30: share what plays */
    public static void onShareClick(VideoActivity activity, View view) {
        // The shared text is the name, a space, then the address that plays.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.getName() + " " + activity.getCurrentPlayUrl());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.video_share)));
    }

    /** 30: cast what plays to another device */
    public static void onCast(VideoActivity activity, View view) {
        CastDialog.create().title(activity.getName()).url(activity.getCurrentPlayUrl()).show(activity);
    }

    // ---- the detail's buttons (VideoDetailClickListener)

    public static void onInfoClick(VideoActivity activity, View view) {
        // The title adds the episode name; the headers are the players' own, for the stream that
        // plays.
        InfoDialog.create().title(activity.getName() + " " + activity.mCurrentEpisode).url(activity.getCurrentPlayUrl()).headers(activity.mPlayers.getHeaders()).show(activity);
    }

    public static void onNextClick(VideoActivity activity, View view) {
        activity.next(true);
    }

    public static void onPrevClick(VideoActivity activity, View view) {
        activity.prev(true);
    }

    /** The whole description, or its first lines. */
    public static void onDescClick(VideoActivity activity, View view) {
        TextView content = activity.mBinding.content;
        // Switches between three lines and no limit.
        content.setMaxLines(content.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
    }

    /** The video joins the favourites, or leaves them. */
    public static void onKeepClick(VideoActivity activity, View view) {
        if (activity.mVod == null) return;
        // Adds or removes under the same site@@@id key the history uses.
        if (activity.isKeep()) AppDatabase.get().getKeepDao().delete(AppConfig.getCid(), activity.getHistoryKey());
        else AppDatabase.get().getKeepDao().insertOrUpdate(new KeepItem(activity.getHistoryKey(), AppConfig.getCid(), 0, activity.mVod.getTitle(), activity.mVod.getCover()));
        activity.setKeep();
    }

    // ---- long clicks (VideoActivityLongClick 0-7)

    /** 0: speed back to 1x */
    public static boolean onSpeedLongClick(VideoActivity activity, View view) {
        activity.onSpeedReset();
        return true;
    }

    /** 1: scale back to the default */
    public static boolean onScaleLongClick(VideoActivity activity, View view) {
        activity.onScaleReset();
        return true;
    }

    /** 2: no opening */
    public static boolean onOpeningLongClick(VideoActivity activity, View view) {
        if (activity.mHistory != null) activity.mHistory.setOpening(0);
        return true;
    }

    /** 3: no ending */
    public static boolean onEndingLongClick(VideoActivity activity, View view) {
        if (activity.mHistory != null) activity.mHistory.setEnding(0);
        return true;
    }

    /** 4: the address playing is copied */
    public static boolean onLinkLongClick(VideoActivity activity, View view) {
        activity.copy(activity.getCurrentPlayUrl());
        return true;
    }

    /** 5: the last episode */
    public static boolean onNextLongClick(VideoActivity activity, View view) {
        // Returning false before the detail lets the long press go on as a normal press.
        if (activity.mFlag == null) return false;
        List<Episode> items = activity.mFlag.getEpisodes();
        // The last episode in the flag's own order, whatever order the view shows.
        activity.play(items.get(items.size() - 1), false);
        return true;
    }

    /** 6: the first episode */
    public static boolean onPrevLongClick(VideoActivity activity, View view) {
        if (activity.mFlag == null) return false;
        // The first episode in the flag's own order.
        activity.play(activity.mFlag.getEpisodes().get(0), false);
        return true;
    }

    /** 7 and any other: the name is copied */
    public static boolean onNameLongClick(VideoActivity activity, View view) {
        activity.copy(activity.getName());
        return true;
    }

    // ---- touches (VideoActivityTouch)

    /** On the video: a sideways swipe seeks, two minutes across the whole width. A tap stays a click. */
    public static boolean onVideoTouch(VideoActivity activity, View view, MotionEvent event) {
        // Only the start point is kept on DOWN; returning false lets the click listener go on
        // getting the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) activity.mTouchX = event.getX();
        if (event.getActionMasked() != MotionEvent.ACTION_UP || view.getWidth() == 0) return false;
        float distance = event.getX() - activity.mTouchX;
        // A swipe shorter than one eighth of the width still counts as a tap. Example: with 1080
        // px, anything under 135 px.
        if (Math.abs(distance) < view.getWidth() / 8f) return false;
        // Example: a 540 px swipe right on 1080 px gives 540/1080*120000 = 60000 ms forward; a
        // swipe left seeks back.
        activity.mPlayers.seekTo(activity.mPlayers.getPosition() + (long) (distance / view.getWidth() * 120000));
        return true;
    }

    /** On the controls: they stay a while longer. */
    public static boolean onControlTouch(VideoActivity activity, View view, MotionEvent event) {
        activity.showControl();
        // Returning false leaves the touch to the buttons inside the controls.
        return false;
    }

    // ---- layout and scrolling

    /** Out of full screen the player is 16:9 of its width. */
    public static void onViewLayoutChange(VideoActivity activity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Skipped in full screen, where the height is MATCH_PARENT, and when the width has not
        // changed, so setting the height does not start another pass of this same work.
        if (activity.mFullscreen || right - left == oldRight - oldLeft) return;
        // Example: a new width of 720 gives a height of 405.
        view.getLayoutParams().height = (right - left) * 9 / 16;
        view.requestLayout();
    }

    /** Browsing the detail hides the controls. */
    public static void handleScrollChange(VideoActivity activity, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs for any scroll, vertical or sideways.
        activity.mHideControl.run();
    }
}
