package com.lansaza.view.refreshload;

import android.content.Context;
import android.util.AttributeSet;

import com.lansaza.ui.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh around a list, as {@link SmartRefreshLayout}: pulling down at the top asks for a
 * refresh, pulling up at the end asks for more. Each ask waits until the screen says it is done
 * ({@link #refreshComplete()}, {@link #closeLoadView()}).
 */
public class EasyRefreshLayout extends SmartRefreshLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEasyEvent(EasyEvent event) {
        setOnRefreshListener(layout -> event.onRefreshing());
        setOnLoadMoreListener(layout -> event.onLoadMore());
    }

    public void refreshComplete() {
        finishRefresh();
    }

    public void closeLoadView() {
        finishLoadMore();
    }

    /** Loading more ends: there is no more to load until the next refresh. */
    public void loadNothing() {
        finishLoadMoreWithNoMoreData();
    }
}
