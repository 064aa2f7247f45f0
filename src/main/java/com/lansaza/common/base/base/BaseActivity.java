package com.lansaza.common.base.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the data-binding screens: initView sets up the views (and sets the content), then
 * initData starts loading.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initView(savedInstanceState);
        initData();
    }
}
