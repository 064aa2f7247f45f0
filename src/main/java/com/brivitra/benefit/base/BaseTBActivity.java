package com.brivitra.benefit.base;

import android.os.Bundle;

import com.brivitra.benefit.R;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.view.toolbar.Toolbar;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen whose layout holds a title bar (id titleBar): it shows the screen's title, and its back
 * button closes the screen. A screen names its layout and title under setView/setTitle or under
 * getContentLayoutId/getTitleText. initData runs after initView; what the screen keeps in
 * mCompositeDisposable ends with it.
 */
public abstract class BaseTBActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    protected Toolbar titleBar;

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public int setView() {
        return getContentLayoutId();
    }

    public int getContentLayoutId() {
        return 0;
    }

    public String setTitle() {
        return getTitleText();
    }

    public String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return setView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText(setTitle());
        titleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });
    }

    protected void initData() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
