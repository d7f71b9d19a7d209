/*
 * A bottom sheet of episodes shown in a pager. PageAdapter makes one page for each PAGE episodes,
 * each page a 4-column grid with its own EpisodeAdapter, and the tab mediator names each tab
 * through configureTab. The episode list is read from VideoActivity at each call, so after reverse
 * the pages are rebound and show the new order.
 */
package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rensanix.android.tv.databinding.DialogEpisodeGridBinding;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;

import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.Episode;
import unnamed.MultiTargetAdapter;

/**
 * Every episode of the flag playing, in pages of PAGE with a tab each ("1-40"); a click plays the
 * episode. reverse turns the order, here and on the video screen.
 */
public class EpisodeGridDialog extends BaseDialog implements EpisodeAdapter.OnClickListener {

    /**
     * Sets the page count, the split of episodes across pages and the tab labels.
     */
    private static final int PAGE = 40;

    private DialogEpisodeGridBinding binding;

    public static EpisodeGridDialog create() {
        return new EpisodeGridDialog();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    private VideoActivity activity() {
        return (VideoActivity) requireActivity();
    }

    private List<Episode> episodes() {
        return activity().getEpisodes();
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogEpisodeGridBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.pager.setAdapter(new PageAdapter());
        new TabLayoutMediator(binding.tab, binding.pager, new MultiTargetAdapter(this, 0)).attach();
        // Opens on the selected episode's page without animation: index 85 gives page 85/40 = 2,
        // the tab "81-120".
        for (Episode item : episodes()) if (item.selected) binding.pager.setCurrentItem(episodes().indexOf(item) / PAGE, false);
    }

    @Override
    protected void initEvent() {
        binding.reverse.setOnClickListener(new ClickDispatcher(this, 3));
    }

    /** An ad's event for this sheet (DispatchAdapter's ad callback): nothing here waits on an ad. */
    public static void onAdEvent(int event) {
    }

    public static void configureTab(EpisodeGridDialog dialog, TabLayout.Tab tab, int position) {
        int size = dialog.episodes().size();
        // The last tab ends at the list size: position 2 with 95 episodes reads "81-95".
        tab.setText((position * PAGE + 1) + "-" + Math.min(size, (position + 1) * PAGE));
    }

    /** reverse */
    public static void onViewClicked(EpisodeGridDialog dialog, View view) {
        dialog.activity().onReverse();
        // The list order has changed, so the pages are bound again.
        dialog.binding.pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Episode item) {
        // Plays the episode, then closes the sheet.
        activity().onItemClick(item);
        dismiss();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Rounds up: 95 episodes give (95+39)/40 = 3 pages, and 0 episodes give none.
            return (episodes().size() + PAGE - 1) / PAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView view = new RecyclerView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            // Each page gets its own adapter, which is filled when the page is bound.
            view.setAdapter(new EpisodeAdapter(EpisodeGridDialog.this, EpisodeAdapter.GRID));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each page shows its slice of the activity's list: page 2 of 95 takes indices 80 to
            // 94.
            List<Episode> items = episodes();
            ((EpisodeAdapter) ((RecyclerView) holder.itemView).getAdapter()).setItems(items.subList(position * PAGE, Math.min(items.size(), (position + 1) * PAGE)));
        }
    }
}
