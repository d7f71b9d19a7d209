package com.rensanix.android.tv.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the binding as the fragment's view, then runs initView, initEvent and initData. canBack
 * returns true when the fragment handled a back press itself.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected void initView() {
    }

    protected void initEvent() {
    }

    protected void initData() {
    }

    public boolean canBack() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass inflates its binding here and keeps it; the container is passed so the root
        // gets the parent's layout params.
        return getBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first, then their listeners, then data. Data therefore reaches views
        // that are ready. This runs again each time the view is recreated.
        initView();
        initEvent();
        initData();
    }
}
