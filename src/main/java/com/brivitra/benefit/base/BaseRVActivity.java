package com.brivitra.benefit.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivitra.benefit.R;
import com.lansaza.view.status.OnStatusChildClickListener;
import com.lansaza.view.status.StatusLayoutManager;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A list screen: a title bar over one list (id recyclerView), by default the layout
 * activity_common. A screen names its title under getToolbarTitle or getTitleText.
 * statusLayoutManager shows the states of the list in its place.
 */
public abstract class BaseRVActivity extends BaseTBActivity implements OnStatusChildClickListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected final CompositeDisposable compositeDisposable = mCompositeDisposable;

    protected StatusLayoutManager statusLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    public String getToolbarTitle() {
        return getTitleText();
    }

    @Override
    public String setTitle() {
        return getToolbarTitle();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setOnStatusChildClickListener(this)
                .build();
    }

    @Override
    public void onEmptyChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
    }

    @Override
    public void onCustomerChildClick(View view) {
    }
}
