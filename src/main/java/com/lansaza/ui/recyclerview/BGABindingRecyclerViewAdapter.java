package com.lansaza.ui.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansaza.ui.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows inflated from one data-binding layout. Each row gets the variables viewHolder, model (its
 * item) and itemEventHandler (one object for all rows). Header and footer views live in the
 * wrapping adapter from {@link #getHeaderAndFooterAdapter()}, which is the one to hand the list.
 */
public class BGABindingRecyclerViewAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BGABindingViewHolder<B>> {

    protected List<M> mData = new ArrayList<>();
    private final int mItemLayoutId;
    private Object mItemEventHandler;
    private BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;

    public BGABindingRecyclerViewAdapter(int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    public void setItemEventHandler(Object itemEventHandler) {
        mItemEventHandler = itemEventHandler;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BGABindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mItemLayoutId, parent, false);
        return new BGABindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BGABindingViewHolder<B> holder, int position) {
        B binding = holder.getBinding();
        binding.setVariable(BR.viewHolder, holder);
        binding.setVariable(BR.model, mData.get(position));
        binding.setVariable(BR.itemEventHandler, mItemEventHandler);
        binding.executePendingBindings();
    }

    /** Puts the items before the present ones. */
    public void addNewData(List<M> data) {
        if (data != null) {
            mData.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    /** The list given becomes the adapter's data (not a copy); null empties it. */
    public void setData(List<M> data) {
        if (data != null) {
            mData = data;
        } else {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }

    public void addFooterView(View footerView) {
        getHeaderAndFooterAdapter().addFooterView(footerView);
    }

    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return mHeaderAndFooterAdapter;
    }
}
