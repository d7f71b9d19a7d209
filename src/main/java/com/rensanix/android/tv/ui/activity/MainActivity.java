package com.rensanix.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.ActivityMainBinding;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.base.BaseActivity;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.rensanix.android.tv.ui.fragment.RankingFragment;

import unnamed.AppConfig;
import unnamed.DialogToastHelper;

/**
 * The launcher: a row of tabs over the home page and the ranking page. Each page is added once and
 * then shown or hidden, so a page keeps its state and learns of the switch through onHiddenChanged.
 * A back press goes to the page on show first.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBinding;
    private BaseFragment mCurrent;

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityMainBinding.inflate(getLayoutInflater());
    }

    /** The pages come once the stored config is loaded, so home reads its site from it; a failed load is told. */
    @Override
    protected void initView(Bundle savedInstanceState) {
        AppConfig.Holder.INSTANCE.init();
        AppConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void success() {
                App.post(() -> showPage(mBinding.tabHome));
            }

            @Override
            public void error(String msg) {
                App.post(() -> {
                    DialogToastHelper.showToastText(msg);
                    showPage(mBinding.tabHome);
                });
            }
        }, true);
    }

    @Override
    protected void initEvent() {
        mBinding.tabHome.setOnClickListener(this::showPage);
        mBinding.tabRanking.setOnClickListener(this::showPage);
    }

    private void showPage(View tab) {
        String tag = tab == mBinding.tabRanking ? "ranking" : "home";
        mBinding.tabHome.setSelected(tab == mBinding.tabHome);
        mBinding.tabRanking.setSelected(tab == mBinding.tabRanking);
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null && mCurrent != page) transaction.hide(mCurrent);
        if (page == null) transaction.add(mBinding.container.getId(), page = tab == mBinding.tabRanking ? new RankingFragment() : HomeFragment.newInstance(), tag);
        else transaction.show(page);
        transaction.commitNow();
        mCurrent = (BaseFragment) page;
    }

    @Override
    protected boolean handleBack() {
        return mCurrent != null && mCurrent.canBack();
    }

    // SHELL members: the main-screen and account issues make these real
    public static boolean e(com.rensanix.android.tv.ui.activity.MainActivity a0, android.view.View a1) { return false; }
    public static void handleJsonArray(com.rensanix.android.tv.ui.activity.MainActivity a0, org.json.JSONArray a1) {}
    public static void invokeAttemptAutoLogin(MainActivity activity, com.rensanix.android.tv.lvdou.AdmUtils admUtils, int attempt) { if (!com.rensanix.android.tv.lvdou.HawkUser.token().isEmpty()) com.rensanix.android.tv.App.execute(new MainActivity$4(activity, admUtils, attempt)); }
    public static void invokeEmptyHandler(int event) {}
    public static void n(com.rensanix.android.tv.ui.activity.MainActivity a0, android.widget.VideoView a1, android.widget.ImageView a2) {}
    public static void runFifthTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runFirstTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runFourthTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runSecondTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runSeventhTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runSixthTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runThirdTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
}
