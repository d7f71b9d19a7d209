package com.rensanix.android.tv.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Shows the binding's root, then runs initView and initEvent. A back press goes to handleBack first;
 * only when that returns false does the activity go back as usual.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract ViewBinding getBinding();

    protected boolean transparent() {
        return false;
    }

    protected boolean handleBack() {
        return false;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made clear only when the subclass asks for it; by default it keeps the
        // theme's colour.
        if (transparent()) getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(getBinding().getRoot());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (handleBack()) return;
                // Turned off before the dispatcher is called again, so the back press passes to
                // the next callback or the default back, not back into this one. It is turned on
                // afterwards for the next press.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
        // Runs after setContentView, so the binding's views are already in the window.
        initView(savedInstanceState);
        initEvent();
    }
}
