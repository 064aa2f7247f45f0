package com.brivitra.live.util;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * The live screens' bottom dialog: the layout comes from {@link #getLayoutRes()}, and the screen
 * behind is dimmed by {@link #getDimAmount()}.
 */
public abstract class BaseBottomDialog extends com.lansaza.mvp.fragment.BaseBottomDialog {

    public abstract int getLayoutRes();

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void viewCreate(View view, Bundle savedInstanceState) {
    }

    public float getDimAmount() {
        return 0.2f;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setDimAmount(getDimAmount());
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }
}
