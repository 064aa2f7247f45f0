package com.brivitra.tongbao.base;

import android.os.Bundle;

import com.brivitra.tongbao.R;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.view.toolbar.Toolbar;

import butterknife.BindView;

/**
 * A screen whose layout holds a title bar (id titleBar): it shows the subclass's title, and its
 * back button closes the screen.
 */
public abstract class BaseTBActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    Toolbar titleBar;

    public abstract String getToolbarTitle();

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText(getToolbarTitle());
        titleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });
    }
}
