/*
 * Pull-to-refresh and pull-to-load for a single child. Touches are intercepted once a vertical
 * drag passes the touch slop in a direction canPull allows. The child then follows at half the
 * finger distance and snaps back on release. Releasing after a long enough drag sets the
 * refreshing or loading flag and calls the listener. The finish methods only clear flags, and both
 * flags block further pulls.
 */
package com.lansaza.ui.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lansaza.ui.refresh.layout.api.RefreshLayout;
import com.lansaza.ui.refresh.layout.listener.OnLoadMoreListener;
import com.lansaza.ui.refresh.layout.listener.OnRefreshListener;

/**
 * Wraps one scrolling content view. Pulling down while the content is at its top starts a refresh;
 * pulling up while it is at its end starts loading more. Each runs until the matching finish call;
 * once loading reports no more data, pulling up does nothing until the next refresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is 60 dp in pixels, for example 180 px at density 3.
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    /**
     * A positive dy is a downward pull. Refresh needs a listener and the child unable to scroll
     * further up. An upward pull needs a load listener, no noMoreData, and the child unable to
     * scroll further down. Any running refresh or load blocks both.
     */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading) {
            return false;
        }
        if (dy > 0) {
            return refreshListener != null && !content.canScrollVertically(-1);
        }
        return loadMoreListener != null && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // This is recomputed on every move until it becomes true. Once it returns true,
                // the rest of the gesture goes to onTouchEvent.
                dragging = Math.abs(dy) > touchSlop && canPull(dy);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        // dy is measured from the last down, in pixels, and is positive downward.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // A gesture reaching here without interception still has to pass the same slop
                    // and canPull test before the child moves.
                    dragging = Math.abs(dy) > touchSlop && canPull(dy);
                }
                if (dragging && content != null) {
                    // The child moves half the finger distance, so a 200 px drag shifts it 100 px.
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                // Only a release, not a cancel, triggers, and canPull is checked again. At density
                // 2 the trigger is 120 px, so a 130 px downward release with the child at its top
                // starts a refresh.
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy) >= triggerDistance && canPull(dy)) {
                    if (dy > 0) {
                        refreshing = true;
                        // A new refresh clears noMoreData so loading more works again.
                        noMoreData = false;
                        refreshListener.onRefresh(this);
                    } else {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
