package com.rensanix.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.databinding.ActivityMainBinding;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.dialog.CamiDialog;
import com.rensanix.android.tv.lvdou.dialog.LoginDialog;
import com.rensanix.android.tv.lvdou.dialog.MallDialog;
import com.rensanix.android.tv.lvdou.dialog.NoticeDialog;
import com.rensanix.android.tv.ui.base.BaseActivity;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.rensanix.android.tv.ui.fragment.RankingFragment;
import com.rensanix.android.tv.ui.fragment.SettingFragment;
import com.rensanix.android.tv.ui.fragment.VodFragment;

import unnamed.WallConfig;
import unnamed.AppConfig;
import unnamed.DialogToastHelper;
import unnamed.LongFunctionAdapter;
import unnamed.MainActivityRunnable;
import unnamed.LiveConfig;
import unnamed.ViewLongClickDispatch;

/**
 * The launcher: a row of tabs over the home page, the ranking page and the VOD page; the VOD page's
 * settings button shows the settings page. Each page is added once and then shown or hidden, so a page
 * keeps its state and learns of the switch through onHiddenChanged. A back press goes to the page on
 * show first; from the settings page it goes back to the VOD page. Below the pages sit the account's buttons: sign-in, the
 * activation code, the mall and the notices. Once the pages are up, the start's account tasks run: the update
 * check, the kept user's sign-in, the notices and the start's ad.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBinding;
    private BaseFragment mCurrent;

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * The pages come once the stored config is loaded, so home reads its site from it; a failed load is told.
     * The stored live address loads beside it (and opens live TV when the live screen set it to).
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The live boot runs before the config load, next to it rather than after it.
        LiveConfig.Holder.INSTANCE.boot();
        AppConfig.Holder.INSTANCE.init();
        // Both outcomes show home and start the tasks, so a failed load still leaves a usable
        // screen. Only success loads the wallpaper.
        AppConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void success() {
                // The page work is posted to the main thread, since the callback's thread is not
                // fixed here.
                App.post(() -> {
                    showPage(mBinding.tabHome);
                    startTasks();
                });
                loadWallpaper();
            }

            @Override
            public void error(String msg) {
                App.post(() -> {
                    DialogToastHelper.showToastText(msg);
                    showPage(mBinding.tabHome);
                    startTasks();
                });
            }
        }, true);
    }

    /** The wallpaper config loads once the config, which has the default wallpaper address, is in; a failure is told. */
    private void loadWallpaper() {
        WallConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void error(String msg) {
                DialogToastHelper.showToastText(msg);
            }
        });
    }

    /** The start's account tasks, the first four of MainActivityRunnable. */
    private void startTasks() {
        // Each task is posted on its own: 0 to 3 are the update check, the sign-in, the notices
        // and the ad.
        for (int type = 0; type < 4; type++) App.post(new MainActivityRunnable(this, type));
    }

    @Override
    protected void initEvent() {
        mBinding.tabHome.setOnClickListener(this::showPage);
        mBinding.tabRanking.setOnClickListener(this::showPage);
        mBinding.tabVod.setOnClickListener(this::showPage);
        mBinding.login.setOnClickListener(view -> showLogin(this));
        mBinding.login.setOnLongClickListener(new ViewLongClickDispatch(this, 3));
        mBinding.cami.setOnClickListener(view -> showCami(this));
        mBinding.mall.setOnClickListener(view -> showMall(this));
        mBinding.notice.setOnClickListener(view -> showNotice(this));
    }

    /** The settings page, which no tab shows. */
    public void showSetting() {
        showPage(null);
    }

    private void showPage(View tab) {
        // A null tab means the settings page. Any view that is not ranking or VOD, tabHome
        // included, means home.
        String tag = tab == mBinding.tabRanking ? "ranking" : tab == mBinding.tabVod ? "vod" : tab == null ? "setting" : "home";
        // On the settings page all three tabs are unselected.
        mBinding.tabHome.setSelected(tab == mBinding.tabHome);
        mBinding.tabRanking.setSelected(tab == mBinding.tabRanking);
        mBinding.tabVod.setSelected(tab == mBinding.tabVod);
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The current page is hidden, not removed, so it keeps its state.
        if (mCurrent != null && mCurrent != page) transaction.hide(mCurrent);
        // A page is created only when its tag is not found, so each page exists once.
        if (page == null) transaction.add(mBinding.container.getId(), page = tab == mBinding.tabRanking ? new RankingFragment() : tab == mBinding.tabVod ? new VodFragment() : tab == null ? SettingFragment.newInstance() : HomeFragment.newInstance(), tag);
        else transaction.show(page);
        // commitNow puts the page in place before mCurrent points at it, and the next
        // findFragmentByTag finds it.
        transaction.commitNow();
        mCurrent = (BaseFragment) page;
    }

    @Override
    protected boolean handleBack() {
        // Back from settings goes to VOD only when the back stack is empty. With entries on it,
        // the page's canBack decides.
        if (mCurrent instanceof SettingFragment && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showPage(mBinding.tabVod);
            return true;
        }
        // Before any page is up, back is not handled here.
        return mCurrent != null && mCurrent.canBack();
    }

    /** A long click on the sign-in button signs the user out; with nobody signed in it is a plain click. */
    public static boolean onLoginLongClick(MainActivity activity, View view) {
        // Returning false with nobody signed in lets the long click act as a plain click.
        if (HawkUser.user() == null) return false;
        HawkUser.clear();
        DialogToastHelper.showToast(R.string.logout_done);
        return true;
    }

    // No caller in the tree reaches these, and nothing tells what they did
    public static void handleJsonArray(MainActivity activity, org.json.JSONArray array) {}
    public static void n(MainActivity activity, android.widget.VideoView video, android.widget.ImageView image) {}

    /** The kept user's token is sent for the user's info anew (AutoLoginTask), when somebody is signed in. */
    public static void attemptAutoLogin(MainActivity activity, AdmUtils admUtils, int attempt) {
        // With an empty token nothing is sent.
        if (!HawkUser.token().isEmpty()) App.execute(new AutoLoginTask(activity, admUtils, attempt));
    }

    /** The start's ad: the main screen goes on whatever became of it. */
    public static void onAdSdkEvent(int event) {
    }

    /** The update check at start; a newer version is offered (MainUpdateListener). */
    public static void checkUpdate(MainActivity activity) {
        Updater.create().check(new MainUpdateListener(activity));
    }

    /** The sign-in at start, its first attempt. */
    public static void startAutoLogin(MainActivity activity) {
        attemptAutoLogin(activity, new AdmUtils(), 0);
    }

    /** The notices, at start and from their button. */
    public static void showNotice(MainActivity activity) {
        NoticeDialog.create().show(activity);
    }

    /** The start's ad, told to onAdSdkEvent. */
    public static void showAd(MainActivity activity) {
        AdSdkUtils.show(activity, new LongFunctionAdapter(0));
    }

    public static void showLogin(MainActivity activity) {
        LoginDialog.create(activity).show();
    }

    public static void showCami(MainActivity activity) {
        CamiDialog.create().show(activity);
    }

    public static void showMall(MainActivity activity) {
        MallDialog.create().show(activity);
    }
}
