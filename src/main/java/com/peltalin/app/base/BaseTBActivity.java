package com.peltalin.app.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.lansaza.mvp.activity.BaseActivity;

/**
 * Base of the screens with a title bar: the action bar shows setTitle() and its up arrow closes
 * the screen. initData runs after initView.
 */
public abstract class BaseTBActivity extends BaseActivity {

    public abstract int setView();

    public abstract String setTitle();

    @Override
    protected int getLayoutId() {
        return setView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(setTitle());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initData() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
