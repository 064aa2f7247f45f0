/*
 * Declares the binding type for a home-list item layout. It holds an icon and three TextViews
 * taken from the inflated view, plus three bindable variables: a fragment handler, an item model
 * and a list view holder. A subclass sets these through the abstract setters. Static inflate and
 * bind methods tie the type to R.layout.cltb_item_home and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;
import com.brivitra.tongbao.home.mock.CLTBHomeIems;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public abstract class CltbItemHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    /**
     * The getters below return these values as last set; each is null until its setter runs.
     */
    @Bindable
    public CLTBHomeFragment mItemEventHandler;
    @Bindable
    public CLTBHomeIems mModel;
    @Bindable
    public BGABindingViewHolder mViewHolder;

    /**
     * The parameter order is icon, content, date, title, so a subclass must pass views in this
     * order rather than in layout order.
     */
    public CltbItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView contentText, TextView dateText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.contentText = contentText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    @Nullable
    public CLTBHomeFragment getItemEventHandler() {
        return mItemEventHandler;
    }

    @Nullable
    public CLTBHomeIems getModel() {
        return mModel;
    }

    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }

    public abstract void setItemEventHandler(@Nullable CLTBHomeFragment ItemEventHandler);
    public abstract void setModel(@Nullable CLTBHomeIems Model);
    public abstract void setViewHolder(@Nullable BGABindingViewHolder ViewHolder);

    @NonNull
    public static CltbItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated item view is added to root or only uses root
        // for its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CltbItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CltbItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller adds the returned view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cltb_item_home, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CltbItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cltb_item_home, root, attachToRoot, component);
    }
    public static CltbItemHomeBinding bind(@NonNull View view) {
        // The view should be the root of an inflated cltb_item_home layout; the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CltbItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (CltbItemHomeBinding)bind(component, view, R.layout.cltb_item_home);
    }
}
