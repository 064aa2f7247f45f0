package com.brivitra.tongbao.base;

import android.support.v7.widget.RecyclerView;

import com.brivitra.tongbao.R;

import butterknife.BindView;

/**
 * A list screen: a title bar over one list (id recyclerView).
 */
public abstract class BaseRVActivity extends BaseTBActivity {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    public abstract String getTitleText();

    @Override
    public String getToolbarTitle() {
        return getTitleText();
    }
}
