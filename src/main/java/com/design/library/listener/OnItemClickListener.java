package com.design.library.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.design.library.BaseQuickAdapter;

/**
 * Added to a RecyclerView whose adapter is a {@link BaseQuickAdapter}: a tap on a row reports the
 * row and its position in the adapter's data (the header not counted) to
 * {@link #onSimpleItemClick}, which hands it on to {@link #onItemClicked}. A tap on the header
 * reports nothing.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClicked(adapter, view, position);
    }

    public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        int position = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                        if (position >= 0 && position < adapter.getData().size()) {
                            onSimpleItemClick(adapter, child, position);
                        }
                    }
                    return false;
                }
            });
            detector.setOnDoubleTapListener(null);
        }
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
