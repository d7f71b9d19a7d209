package com.rensanix.android.tv.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three calls do nothing, so a listener overrides only the one it needs.
 */
public class CustomTextListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each of these is called for every edit; all three are empty here.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
