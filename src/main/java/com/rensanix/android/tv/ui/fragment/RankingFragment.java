/*
 * Shows a server-side play ranking of up to 50 videos in one of three types: daily, weekly and
 * total. Type buttons, pull-to-refresh and returns to view all run loadRankingData. It fetches the
 * list, decrypts the body with Utils.dataDecryption, parses the JSON into RankingItem objects and
 * passes them to the adapter. Only one request runs at a time, and a type chosen during a request
 * is loaded once that request is answered. Tapping a row opens VideoActivity with the item's site
 * key, id, name and picture.
 */
package com.rensanix.android.tv.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.databinding.FragmentRankingBinding;
import com.rensanix.android.tv.lvdou.Utils;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.adapter.RankingAdapter;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RankingItem;

public class RankingFragment extends BaseFragment {

    /**
     * Nulled in onDestroyView; the network callbacks check it because they can arrive after the
     * view is gone.
     */
    private FragmentRankingBinding binding;
    private RankingAdapter adapter;
    /**
     * Holds "daily", "weekly" or "total"; it picks both the request parameter and the highlighted
     * button.
     */
    private String currentType = "total"; // 默认总榜
    /**
     * Only one request runs at a time. While one is in flight, further loads return without
     * requesting; a type chosen meanwhile is loaded once that request is answered.
     */
    private boolean isLoading = false;
    /**
     * Lets the first onResume pass without loading, and blocks reloads from visibility changes
     * until that first resume has run.
     */
    private boolean isFirstLoad = true;

    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The layout is not attached here; the returned binding's root is placed by the fragment
        // itself.
        binding = FragmentRankingBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void initView() {
        super.initView();
        initViews();
    }

    @Override
    public void initData() {
        super.initData();
        loadRankingData();
    }

    private void initViews() {
        // 初始化适配器
        adapter = new RankingAdapter(getContext());

        // 设置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // 设置点击监听器
        adapter.setOnItemClickListener(new RankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RankingItem item, int position) {
                try {
                    // 跳转到影片详情
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    // The four extras are all VideoActivity gets to open the title; siteKey and
                    // vodId come from the site_key and vod_id fields.
                    intent.putExtra("key", item.siteKey);
                    intent.putExtra("id", item.vodId);
                    intent.putExtra("name", item.vodName);
                    intent.putExtra("pic", item.vodPic);
                    startActivity(intent);
                } catch (Exception e) {
                    // Any exception while building or starting the intent ends in a short toast
                    // rather than a crash.
                    Toast.makeText(getContext(), "无法打开影片详情", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 设置下拉刷新
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRankingData();
            }
        });

        // 设置按钮点击监听
        binding.btnDaily.setOnClickListener(this::selectDaily);
        binding.btnWeekly.setOnClickListener(this::selectWeekly);
        binding.btnTotal.setOnClickListener(this::selectTotal);

        // 根据当前类型设置按钮初始状态
        updateButtonStates();
    }

    /**
     * These static entry points take the fragment explicitly and forward to the same private logic
     * as the click listeners.
     */
    public static void onRefreshClick(RankingFragment fragment, View view) {
        fragment.loadRankingData();
    }

    /**
     * Any view other than the daily or weekly button selects total.
     */
    public static void onTypeClick(RankingFragment fragment, View view) {
        if (view == fragment.binding.btnDaily) fragment.selectDaily(view);
        else if (view == fragment.binding.btnWeekly) fragment.selectWeekly(view);
        else fragment.selectTotal(view);
    }

    /**
     * Switching type during a request only records the new type here; the load call returns early,
     * and the running request's callback starts the new load.
     */
    private void selectDaily(View v) {
        currentType = "daily";
        updateButtonStates();
        loadRankingData();
    }

    private void selectWeekly(View v) {
        currentType = "weekly";
        updateButtonStates();
        loadRankingData();
    }

    private void selectTotal(View v) {
        currentType = "total";
        updateButtonStates();
        loadRankingData();
    }

    private void loadRankingData() {
        if (isLoading) return;

        isLoading = true;
        // Also raised for requests started by buttons, so the spinner marks every load, not only
        // pulls.
        binding.swipeLayout.setRefreshing(true);

        String url = Utils.getApi("api/ranking/getRankingList");
        // The type is captured so the callbacks can tell whether the user has changed it since the
        // request went out.
        final String type = currentType;

        // Returns at most 50 entries for the type asked for.
        OkGo.<String>get(url).params("type", type).params("limit", "50").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isLoading = false;
                // The view may have been destroyed before the response arrives; with it gone there
                // is nothing to show and no context for a toast.
                if (binding == null) return;
                // A type chosen while this request was in flight loads now, in place of this answer.
                if (!type.equals(currentType)) {
                    loadRankingData();
                    return;
                }
                // The spinner is only cleared when no newer load follows; in the stale case the
                // next request keeps it on.
                binding.swipeLayout.setRefreshing(false);

                try {
                    // The body is decrypted before parsing; any failure here or in the JSON below
                    // falls through to the parse-failure toast.
                    String decryptedData = Utils.dataDecryption(response.body(), "排行榜数据", false);

                    JSONObject jsonResponse = new JSONObject(decryptedData);
                    // A code of 1 means success; any other code shows the server's msg.
                    int code = jsonResponse.getInt("code");

                    if (code == 1) {
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONArray rankings = data.getJSONArray("rankings");

                        List<RankingItem> items = new ArrayList<>();
                        for (int i = 0; i < rankings.length(); i++) {
                            JSONObject item = rankings.getJSONObject(i);
                            RankingItem rankingItem = new RankingItem();

                            // rank, vod_id, vod_name, vod_pic, site_key and last_play_time are
                            // required, and one missing field throws, so the whole list is
                            // discarded and the old data stays on screen.
                            rankingItem.rank = item.getInt("rank");
                            rankingItem.vodId = item.getString("vod_id");
                            rankingItem.vodName = item.getString("vod_name");
                            rankingItem.vodPic = item.getString("vod_pic");
                            rankingItem.siteKey = item.getString("site_key");

                            int displayCount;
                            // The count field follows the type asked for. For example, "weekly"
                            // reads weekly_count, and a missing field gives 0.
                            switch (type) {
                                case "daily":
                                    // 日榜：使用daily_count（今日播放次数）
                                    displayCount = item.optInt("daily_count", 0);
                                    break;
                                case "weekly":
                                    // 周榜：使用weekly_count（本周播放次数）
                                    displayCount = item.optInt("weekly_count", 0);
                                    break;
                                default:
                                    // 总榜：使用play_count（总播放次数）
                                    displayCount = item.optInt("play_count", 0);
                                    break;
                            }
                            rankingItem.count = displayCount;
                            rankingItem.lastPlayTime = item.getString("last_play_time");
                            rankingItem.remarks = item.optString("vod_remarks", "");
                            String description = item.optString("vod_content", "");
                            // The first non-empty of six fields wins. For example, an empty
                            // vod_content with vod_blurb "A heist" gives "A heist", and if all six
                            // are empty the placeholder text is used.
                            if (description.isEmpty()) description = item.optString("vod_blurb", "");
                            if (description.isEmpty()) description = item.optString("vod_plot", "");
                            if (description.isEmpty()) description = item.optString("vod_description", "");
                            if (description.isEmpty()) description = item.optString("description", "");
                            if (description.isEmpty()) description = item.optString("plot", "");
                            if (description.isEmpty()) description = "暂无简介";
                            rankingItem.description = description;

                            items.add(rankingItem);
                        }

                        // The adapter gets the type before the rows, so it can show the matching
                        // count as it binds them.
                        adapter.setCurrentType(type);
                        adapter.setData(items);
                    } else {
                        // Falls back to a default message when the response has no msg.
                        String msg = jsonResponse.optString("msg", "获取排行榜失败");
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "解析数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures follow the same flag, stale-type and spinner steps as success, then end
                // with a network-failure toast.
                isLoading = false;
                if (binding == null) return;
                if (!type.equals(currentType)) {
                    loadRankingData();
                    return;
                }
                binding.swipeLayout.setRefreshing(false);
                Toast.makeText(getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears all three buttons, then activates the one for currentType; a value outside the three
     * known types leaves none active.
     */
    private void updateButtonStates() {
        // 重置所有按钮状态
        binding.btnDaily.setActivated(false);
        binding.btnWeekly.setActivated(false);
        binding.btnTotal.setActivated(false);

        // 强制刷新Drawable状态
        binding.btnDaily.refreshDrawableState();
        binding.btnWeekly.refreshDrawableState();
        binding.btnTotal.refreshDrawableState();

        // 激活当前选中的按钮
        switch (currentType) {
            case "daily":
                binding.btnDaily.setActivated(true);
                binding.btnDaily.refreshDrawableState();
                break;
            case "weekly":
                binding.btnWeekly.setActivated(true);
                binding.btnWeekly.refreshDrawableState();
                break;
            case "total":
                binding.btnTotal.setActivated(true);
                binding.btnTotal.refreshDrawableState();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当Fragment Resume时，如果不是首次加载，自动刷新数据
        if (!isFirstLoad) {
            loadRankingData();
        }
        // Cleared after the check, so the first resume skips the load and every later resume
        // reloads.
        isFirstLoad = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again, but only once it has a view and has resumed
        // once.
        if (!hidden && binding != null && !isFirstLoad) {
            loadRankingData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check matters because this hint can be set before the view is created.
        if (isVisibleToUser && binding != null && !isFirstLoad) {
            loadRankingData();
        }
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets late network callbacks see that the view is gone and return
        // early.
        binding = null;
    }
}
