/*
 * Base RecyclerView adapter that passes item clicks and long clicks to optional listeners.
 * Subclasses create holders and bind data through createItemViewHolder and bindItem. The base
 * class registers itself as each item view's listener when the item is bound. It converts a tapped
 * view back to an adapter position through a weak reference to the RecyclerView, taken when the
 * first holder is created.
 */
package com.brivitra.jksh.activity.editor;

import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * RecyclerAdapter 基类
 * 主要处理 Item 的点击和长按监听
 */
public abstract class BaseRecyclerAdapter
        <V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V>
        implements View.OnClickListener, View.OnLongClickListener {

    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    /**
     * Weak, so the adapter does not keep the RecyclerView in memory.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    @Override
    public void onBindViewHolder(final V holder, final int position) {
        if (holder == null)
            return;

        // Listeners are attached only during binding, so one set after items are already bound
        // reaches those items only when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(this);
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(this);
        }

        bindItem(holder, position);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent is stored; later positions are always resolved against that
        // RecyclerView.
        if (recyclerViewRef == null) {
            recyclerViewRef = new WeakReference<>((RecyclerView) parent);
        }

        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView != null) {
            // Returns RecyclerView.NO_POSITION (-1) for a view without a valid position, and that
            // value is passed on unchanged.
            int adapterPosition = recyclerView.getChildAdapterPosition(v);
            onItemClickListener.onItemClick(v, adapterPosition);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView != null) {
            int adapterPosition = recyclerView.getChildAdapterPosition(v);
            return onItemLongClickListener.onItemLongClick(v, adapterPosition);
        }

        // If the RecyclerView has already been released, the long click is still reported as
        // consumed.
        return true;
    }

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(V holder, int position);

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 长按监听
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }

}
