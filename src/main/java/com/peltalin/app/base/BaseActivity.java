package com.peltalin.app.base;

import android.os.Bundle;

/**
 * Base of the app's screens: after the layout is set and bound, runs initViews and then initData.
 */
public abstract class BaseActivity extends com.lansaza.mvp.activity.BaseActivity {

    protected abstract void initViews(Bundle savedInstanceState);

    protected void initData() {
    }

    @Override
    protected final void initView(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        initData();
    }
}
