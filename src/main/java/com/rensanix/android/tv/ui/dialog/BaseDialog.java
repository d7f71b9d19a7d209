/*
 * Base for the bottom sheets. A subclass supplies its binding, whose root becomes the fragment's
 * view. It then overrides initView and initEvent, which run in that order after the view exists,
 * so both can use the binding stored in getBinding.
 */
package com.rensanix.android.tv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose view is the binding's root; initView and initEvent run once the view exists.
 */
public abstract class BaseDialog extends BottomSheetDialogFragment {

    /**
     * Called from onCreateView; subclasses keep the binding here, because the later hooks read it.
     */
    protected abstract ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected void initView() {
    }

    protected void initEvent() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
    }
}
