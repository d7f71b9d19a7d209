package com.rensanix.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ActivityLiveBinding;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.ui.adapter.ChannelAdapter;
import com.rensanix.android.tv.ui.adapter.EpgDataAdapter;
import com.rensanix.android.tv.ui.adapter.GroupAdapter;
import com.rensanix.android.tv.ui.adapter.LiveAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;
import com.rensanix.android.tv.ui.dialog.LiveDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelInfo;
import unnamed.ChannelItem;
import unnamed.ChannelViewModel;
import unnamed.DensityUtil;
import unnamed.LayoutChangeListener;
import unnamed.LiveActivityObserver;
import unnamed.LiveSource;
import unnamed.LiveState;
import unnamed.LiveTouchListener;
import unnamed.LongClickListener;
import unnamed.Config;
import unnamed.Players;
import unnamed.LiveConfig;
import unnamed.ProgramEntry;
import unnamed.ProgramGuide;

/**
 * Live TV. The live source (the stored live address, LiveConfig) loads into groups and channels;
 * the first channel of the first group plays. Up and down step through the group's channels, a click on
 * the picture (or the centre key) shows or hides the lists, which hide again after a while. The bottom
 * bar shows the channel, its source and the programme on now; long clicks on it open the live sources
 * (LiveDialog: choose one, set the one to start with, let groups with a pass show; the flags are stored),
 * step to the channel's next source, and load the source again.
 */
public class LiveActivity extends BaseActivity implements GroupAdapter.OnClickListener, ChannelAdapter.OnClickListener, EpgDataAdapter.OnClickListener, LiveAdapter.OnClickListener {

    private ActivityLiveBinding mBinding;
    private ChannelViewModel mViewModel;
    private Players mPlayers;
    private GroupAdapter mGroupAdapter;
    private ChannelAdapter mChannelAdapter;
    private EpgDataAdapter mEpgAdapter;
    private LiveSource mSource;
    private ChannelInfo mGroup;
    private ChannelInfo mKeep;
    private ChannelItem mChannel;
    private LiveDialog mDialog;
    /**
     * The hide is kept as one Runnable instance, so showList, toggleList and onDestroy all post
     * the same task.
     */
    private final Runnable mHideList = () -> mBinding.recycler.setVisibility(View.GONE);

    public static void start(App app) {
        app.startActivity(new Intent(app, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPlayers = new Players(this);
        mBinding.exo.setPlayer(mPlayers.get());
        mViewModel = new ViewModelProvider(this).get(ChannelViewModel.class);
        mGroupAdapter = new GroupAdapter(this);
        mBinding.group.setLayoutManager(new LinearLayoutManager(this));
        mBinding.group.setAdapter(mGroupAdapter);
        mChannelAdapter = new ChannelAdapter(this);
        mBinding.channel.setLayoutManager(new LinearLayoutManager(this));
        mBinding.channel.setAdapter(mChannelAdapter);
        mEpgAdapter = new EpgDataAdapter(this);
        mBinding.epg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.epg.setAdapter(mEpgAdapter);
        // The keep group belongs to this screen and not to the source. It starts empty, and
        // setGroups puts it first once it holds a channel.
        mKeep = new ChannelInfo(DensityUtil.getString(R.string.keep), false);
        // The numbers tell LiveActivityObserver which value it carries: 0 the state, 1 the loaded
        // source, 2 the resolved channel.
        mViewModel.state.observe(this, new LiveActivityObserver(this, 0));
        mViewModel.live.observe(this, new LiveActivityObserver(this, 1));
        mViewModel.channel.observe(this, new LiveActivityObserver(this, 2));
        mViewModel.epg.observe(this, this::setGuide);
        // Loading comes last, so the adapters and observers exist before the first result arrives.
        load();
    }

    @Override
    protected void initEvent() {
        mBinding.channel.setOnTouchListener(new LiveTouchListener(this, 0));
        mBinding.group.setOnTouchListener(new LiveTouchListener(this, 1));
        mBinding.video.setOnTouchListener(new LiveTouchListener(this, 2));
        mBinding.name.setOnLongClickListener(new LongClickListener(this, 0));
        mBinding.line.setOnLongClickListener(new LongClickListener(this, 1));
        mBinding.play.setOnLongClickListener(new LongClickListener(this, 2));
        mBinding.recycler.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
    }

    /** The stored live address is taken in use unless its source is loaded already. */
    private void load() {
        LiveConfig playback = LiveConfig.Holder.INSTANCE;
        // An empty group list means nothing is loaded, or the list was cleared to force a reload.
        // The cached source is then dropped and the stored address is set again.
        if (playback.getCurrent().getGroups().isEmpty()) {
            playback.cached = null;
            playback.setUrl(Config.live().getUrl());
        }
        mViewModel.load(playback);
    }

    public ChannelItem getChannel() {
        return mChannel;
    }

    public ChannelInfo getGroup() {
        return mGroup;
    }

    public Players getPlayers() {
        return mPlayers;
    }

    public static void onLiveState(LiveActivity activity, LiveState state) {
        activity.mBinding.state.setText(state == LiveState.ERROR ? DensityUtil.getString(R.string.error_config_get) : "");
    }

    /** The source's groups and channels show, and its first channel plays. */
    public static void onLiveSource(LiveActivity activity, LiveSource source) {
        activity.mSource = source;
        List<ChannelInfo> groups = activity.setGroups();
        // With no groups, nothing plays and the group shown stays as it was.
        if (groups.isEmpty()) return;
        activity.onItemClick(groups.get(0));
        // A group without channels is shown, but nothing starts playing.
        if (!activity.mGroup.getChannels().isEmpty()) activity.onItemClick(activity.mGroup.getChannels().get(0));
    }

    /**
     * Groups with a pass show only when the source lets them (its pass flag); the keep group comes first
     * once it holds a channel. A group shown that is no longer there gives way to the first.
     */
    private List<ChannelInfo> setGroups() {
        List<ChannelInfo> groups = new ArrayList<>();
        // The keep group is listed only while it holds at least one channel, and always first.
        if (!mKeep.getChannels().isEmpty()) groups.add(mKeep);
        // Groups that carry a pass show only when the source's pass flag is on.
        for (ChannelInfo group : mSource.getGroups()) if (mSource.isPass() || group.getPass().isEmpty()) groups.add(group);
        mGroupAdapter.setItems(groups);
        // The shown group is matched by equals and selected again through the list's own element,
        // so its channel list follows the new group list.
        if (mGroup != null && groups.contains(mGroup)) onItemClick(groups.get(groups.indexOf(mGroup)));
        else if (mGroup != null && !groups.isEmpty()) onItemClick(groups.get(0));
        return groups;
    }

    /** The channel's address is resolved: it plays with the source's headers. */
    public static void onChannel(LiveActivity activity, ChannelItem item) {
        // An address resolved for a channel the user has already left is dropped, so only the
        // channel chosen last plays.
        if (item != activity.mChannel) return;
        activity.mPlayers.setMediaSource(activity.mSource.getHeaders(), String.valueOf(item.resolvedUrl));
    }

    private void setGuide(ProgramGuide guide) {
        // A guide that arrives for an earlier channel is ignored in the same way.
        if (mChannel == null || guide != mChannel.getGuide()) return;
        mEpgAdapter.setItems(guide.getEntries());
        ProgramEntry now = guide.getSelected();
        mBinding.play.setText(now == null ? "" : now.getTitle());
    }

    @Override
    public void onItemClick(ChannelInfo item) {
        mGroup = item;
        mGroupAdapter.setSelected(item);
        mChannelAdapter.setItems(item.getChannels());
        showList();
    }

    @Override
    public void onItemClick(ChannelItem item) {
        mChannel = item;
        mChannelAdapter.setSelected(item);
        mBinding.name.setText(item.getName());
        // With several addresses this shows position and count: index 1 of 3 shows "2/3". A single
        // address shows nothing.
        mBinding.line.setText(item.getUrls().size() > 1 ? (item.getIndex() + 1) + "/" + item.getUrls().size() : "");
        // The old channel's programme and guide are cleared until the new guide arrives through
        // setGuide.
        mBinding.play.setText("");
        mEpgAdapter.setItems(new ArrayList<>());
        mViewModel.getUrl(item);
        mViewModel.getEpg(item, mSource.getEpg());
    }

    @Override
    public void onSourceClick(ChannelItem item) {
        // The source index moves first, so the replay below resolves and labels the new source.
        item.nextSource();
        onItemClick(item);
    }

    /** Keeps the channel in the keep group for this visit, or takes it out. */
    @Override
    public boolean onItemLongClick(ChannelItem item) {
        // This toggles the channel, so it is never kept twice.
        if (mKeep.getChannels().contains(item)) mKeep.getChannels().remove(item);
        else mKeep.addChannel(item);
        // The group list is rebuilt: the keep group appears with its first channel and disappears
        // when emptied, and the shown group is selected again.
        setGroups();
        return true;
    }

    @Override
    public void onItemClick(ProgramEntry item) {
        mBinding.play.setText(item.getTitle());
    }

    /** Steps through the group's channels, around from the last to the first. */
    private void nextChannel(int step) {
        if (mGroup == null || mGroup.getChannels().isEmpty()) return;
        List<ChannelItem> channels = mGroup.getChannels();
        // indexOf gives -1 when the playing channel is not in this group; that counts as index 0.
        int index = Math.max(channels.indexOf(mChannel), 0);
        // Adding the size keeps the index non-negative. With 5 channels at index 0, a step of -1
        // gives (0 - 1 + 5) % 5 = 4, the last channel. Only steps of 1 and -1 are passed.
        onItemClick(channels.get((index + step + channels.size()) % channels.size()));
    }

    private void showList() {
        mBinding.recycler.setVisibility(View.VISIBLE);
        // The lists hide 5000 ms after each showing.
        App.post(mHideList, 5000);
    }

    private void toggleList() {
        if (mBinding.recycler.getVisibility() == View.VISIBLE) {
            // The pending hide is posted with -1 and then run at once, so the lists go now.
            App.post(mHideList, -1);
            mHideList.run();
        } else {
            showList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            nextChannel(-1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            nextChannel(1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            toggleList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean handleBack() {
        // Back only hides the lists. With the lists already hidden, false leaves the back press to
        // the base class.
        if (mBinding.recycler.getVisibility() != View.VISIBLE) return false;
        toggleList();
        return true;
    }

    /** Touching the lists keeps them up. */
    public static boolean onChannelTouch(LiveActivity activity, View view, MotionEvent event) {
        activity.showList();
        // Returning false lets the list scroll and click as usual.
        return false;
    }

    public static boolean onGroupTouch(LiveActivity activity, View view, MotionEvent event) {
        activity.showList();
        return false;
    }

    /** A tap on the picture shows or hides the lists. */
    public static boolean onVideoTouch(LiveActivity activity, View view, MotionEvent event) {
        // Only ACTION_UP toggles, so one tap toggles once and not once on down and again on up.
        if (event.getAction() == MotionEvent.ACTION_UP) activity.toggleList();
        return true;
    }

    /** Opens the live sources that the live address listed. */
    public static boolean onNameLongClick(LiveActivity activity, View view) {
        // Returning false with no sources leaves the long click unhandled.
        if (LiveConfig.Holder.INSTANCE.getLives().isEmpty()) return false;
        activity.mDialog = LiveDialog.show(activity);
        return true;
    }

    /** Steps to the channel's next source. */
    public static boolean onLineLongClick(LiveActivity activity, View view) {
        if (activity.mChannel == null) return false;
        activity.onSourceClick(activity.mChannel);
        return true;
    }

    /** Another live source is taken in use and loaded. */
    @Override
    public void onItemClick(LiveSource item) {
        // The dialog closes even when the chosen source is the one playing; that source is not
        // loaded again.
        if (mDialog != null) mDialog.dismiss();
        if (item.equals(mSource)) return;
        LiveConfig.Holder.INSTANCE.cached = item;
        // Clearing the groups means the view model starts this source from an empty list, not from
        // lists loaded before.
        item.getGroups().clear();
        mViewModel.load(LiveConfig.Holder.INSTANCE);
    }

    /**
     * The source is the one to start with next time (or no longer); only one is. The app's next start
     * then opens live TV by itself ("boot_live", LiveConfig.boot).
     */
    @Override
    public void onBootClick(LiveSource item) {
        // The new flag is the opposite of the clicked source's current flag.
        boolean boot = !item.isBoot();
        Prefers.put("boot_live", boot);
        for (LiveSource live : LiveConfig.Holder.INSTANCE.getLives()) {
            // Only the source that is boot now and the clicked one are changed and written. All
            // end false except the clicked one when boot is true, so at most one source is boot.
            if (live.isBoot() || live == item) {
                live.setBoot(boot && live == item);
                AppDatabase.get().getLiveDao().insertOrUpdate(live);
            }
        }
        if (mDialog != null) LiveDialog.update(mDialog);
    }

    /** The source's groups with a pass show (or no longer). */
    @Override
    public void onPassClick(LiveSource item) {
        // The flag is stored at once. The group list refreshes only when this is the source
        // playing.
        item.setPass(!item.isPass());
        AppDatabase.get().getLiveDao().insertOrUpdate(item);
        if (item == mSource) setGroups();
    }

    /** Loads the live address again. */
    public static boolean onPlayLongClick(LiveActivity activity, View view) {
        if (activity.mSource == null) return false;
        // Empty groups make load() take the stored address again and drop the cached source.
        activity.mSource.getGroups().clear();
        activity.load();
        return true;
    }

    /** When the lists change size, the playing channel is scrolled into view. */
    public static void onViewLayoutChange(LiveActivity activity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of height counts; a width-only change, or no channel yet, does nothing.
        if (bottom - top == oldBottom - oldTop || activity.mChannel == null) return;
        int index = activity.mChannelAdapter.getItems().indexOf(activity.mChannel);
        // The index is -1 when the list shows a group other than the playing channel's; no scroll
        // then.
        if (index >= 0) activity.mBinding.channel.scrollToPosition(index);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayers.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only once a channel has been chosen.
        if (mChannel != null) mPlayers.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted with -1, as in toggleList, before the player is released.
        App.post(mHideList, -1);
        mPlayers.release();
    }
}
