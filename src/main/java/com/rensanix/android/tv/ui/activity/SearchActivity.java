package com.rensanix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.ActivitySearchBinding;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.lvdou.Utils;
import com.rensanix.android.tv.ui.adapter.RecordAdapter;
import com.rensanix.android.tv.ui.adapter.WordAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HotSearchResponse;

/**
 * The search page, which the VOD tab's search button opens: a keyword field, the hot words and the past keywords.
 * The hot words come from the app API's hot list ("hot"); HotSearchResponse.parseHotList keeps the last list that
 * had words in the settings, which shows until the new one comes. The past keywords are kept in the settings
 * ("keyword"), newest first. A hot word, a past keyword or the field's search opens CollectActivity with it, which
 * searches every searchable site; an empty keyword searches nothing.
 */
public class SearchActivity extends BaseActivity implements WordAdapter.OnClickListener, RecordAdapter.OnClickListener {

    private ActivitySearchBinding mBinding;
    private WordAdapter mWordAdapter;
    private RecordAdapter mRecordAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Five columns each for the hot words and the past keywords.
        mBinding.word.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.word.setAdapter(mWordAdapter = new WordAdapter(this));
        mBinding.record.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.record.setAdapter(mRecordAdapter = new RecordAdapter(this));
        // The stored list shows at once and stays until the API returns a non-empty list.
        mWordAdapter.setItems(HotSearchResponse.parseHotList(Prefers.getString("hot")));
        mRecordAdapter.setItems(getRecords());
        OkHttp.newCall(Utils.getApi("hot")).enqueue(new Callback() {
            @Override
            public void success(String result) {
                List<String> words = HotSearchResponse.parseHotList(result);
                // An empty or unreadable answer leaves the stored words on screen.
                if (!words.isEmpty()) mWordAdapter.setItems(words);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.keyword.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.getText().toString());
        // True for every action, so no editor action falls through to the default handling.
        return true;
    }

    /** A hot word or a past keyword. */
    @Override
    public void onItemClick(String item) {
        search(item);
    }

    private void search(String keyword) {
        // Trimming comes before the empty check, so a blank entry is neither searched nor stored.
        keyword = keyword.trim();
        if (keyword.isEmpty()) return;
        List<String> records = getRecords();
        // Removing before adding at the front moves a repeated keyword to the top without
        // duplicating it: ["a", "b"] searched with "b" becomes ["b", "a"]. The list has no length
        // cap.
        records.remove(keyword);
        records.add(0, keyword);
        Prefers.put("keyword", App.gson().toJson(records));
        mRecordAdapter.setItems(records);
        CollectActivity.start(this, keyword);
    }

    private static List<String> getRecords() {
        String[] records = App.gson().fromJson(Prefers.getString("keyword"), String[].class);
        // The result is null when nothing is stored. The copy into an ArrayList is needed because
        // Arrays.asList has a fixed size, and remove or add would throw.
        return records == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(records));
    }
}
