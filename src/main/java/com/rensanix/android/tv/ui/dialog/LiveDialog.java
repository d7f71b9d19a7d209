/*
 * Lists the live sources in a RecyclerView inside a BaseDialog fragment, and sends item clicks to
 * the hosting activity. initView uses mBinding, so it relies on getBinding having run first.
 * Outside code may call update at any time; before initView has built the adapter, the call does
 * nothing.
 */
package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.databinding.DialogLiveBinding;
import com.rensanix.android.tv.ui.adapter.LiveAdapter;

import unnamed.LiveConfig;

/**
 * The live sources that the live address listed, to choose one (the activity is the adapter's listener).
 */
public class LiveDialog extends BaseDialog {

    private DialogLiveBinding mBinding;
    private LiveAdapter mAdapter;

    public static LiveDialog show(FragmentActivity activity) {
        LiveDialog dialog = new LiveDialog();
        dialog.show(activity.getSupportFragmentManager(), null);
        return dialog;
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = DialogLiveBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the hosting activity does not implement
        // LiveAdapter.OnClickListener.
        mAdapter = new LiveAdapter((LiveAdapter.OnClickListener) requireActivity());
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recycler.setAdapter(mAdapter);
        update(this);
    }

    /** Shows the sources as they are now. */
    public static void update(LiveDialog dialog) {
        // The null check covers update calls made before initView has run; the list is read fresh
        // from LiveConfig on each call.
        if (dialog.mAdapter != null) dialog.mAdapter.setItems(LiveConfig.Holder.INSTANCE.getLives());
    }
}
