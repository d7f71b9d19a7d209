package com.rensanix.android.tv.ui.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtil;

/**
 * Half the space (in dp) on each side of every item, so neighbours end up the whole space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int half;

    public SpaceItemDecoration(int space) {
        // For example, 8 dp at density 2 is 16 px, which gives 8 px per side. An odd pixel count
        // loses one: 3 px gives 1 per side.
        this.half = DensityUtil.dp2px(space) / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The list's outer edges also get only half the space.
        outRect.set(half, half, half, half);
    }
}
