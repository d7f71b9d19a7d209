/*
 * A screen whose binding hook returns null and whose transparency and back-handling hooks both
 * return false. Its initView builds an Observer of CategoryResult that stops on null data or on a
 * null or empty video list, and otherwise counts the videos. initEvent does nothing.
 */
package com.rensanix.android.tv.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.rensanix.android.tv.databinding.ActivityVideoBinding;
import com.rensanix.android.tv.ui.base.BaseActivity;

import java.util.List;

import unnamed.CategoryResult;
import unnamed.Vod;

public class CategoryObserverActivity extends BaseActivity {
    @Override
    public ActivityVideoBinding getBinding() {
        return null;
    }

    @Override
    public boolean transparent() {
        return false;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Observer<CategoryResult> categoryObserver = new Observer<CategoryResult>() {
            @Override
            public void onChanged(CategoryResult newData) {
                // Null data ends the callback before getVideos is reached.
                if (newData == null) return;
                List<Vod> categories = newData.getVideos();
                if (categories == null || categories.isEmpty()) {
                    return;
                }
                // For a list of 12 videos, groupCount is 12; this branch is reached only with at
                // least one video.
                int groupCount = categories.size();
            }
        };
    }

    @Override
    public void initEvent() {

    }
}
