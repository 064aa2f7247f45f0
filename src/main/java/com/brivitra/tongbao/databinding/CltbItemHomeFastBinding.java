/*
 * Wraps the cltb_item_home_fast row layout: it holds the icon and title views and three bindable
 * variables as public fields, and all its inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Callers fill the
 * row through the abstract setters, which the subclass implements to mark the changed variable
 * dirty and schedule a rebind.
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
import com.brivitra.tongbao.home.mock.DataServer;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public abstract class CltbItemHomeFastBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * The getters return these fields as stored, null included; assigning a field directly
     * bypasses its setter, so no rebind is scheduled and the views keep their old values.
     */
    @Bindable
    public DataServer.HeaderCltbItem model;
    @Bindable
    public CLTBHomeFragment itemEventHandler;
    @Bindable
    public BGABindingViewHolder viewHolder;

    /**
     * The subclass passes 0 for _localFieldCount because it observes no fields, along with the
     * icon and title views it found in the inflated hierarchy.
     */
    public CltbItemHomeFastBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
    public abstract void setModel(@Nullable DataServer.HeaderCltbItem model);
    @Nullable
    public DataServer.HeaderCltbItem getModel() { return model; }

    public abstract void setItemEventHandler(@Nullable CLTBHomeFragment itemEventHandler);
    @Nullable
    public CLTBHomeFragment getItemEventHandler() { return itemEventHandler; }

    public abstract void setViewHolder(@Nullable BGABindingViewHolder viewHolder);
    @Nullable
    public BGABindingViewHolder getViewHolder() { return viewHolder; }

    /**
     * Uses the library's default binding component; root still supplies layout params to the row
     * when attachToRoot is false.
     */
    @NonNull
    public static CltbItemHomeFastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent the row gets no parent layout params and is not attached.
     */
    @NonNull
    public static CltbItemHomeFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CltbItemHomeFastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because the library instantiates the binding class registered for this layout
     * id.
     */
    @Deprecated
    @NonNull
    public static CltbItemHomeFastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CltbItemHomeFastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cltb_item_home_fast, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CltbItemHomeFastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CltbItemHomeFastBinding) ViewDataBinding.inflateInternal(inflater, com.brivitra.tongbao.R.layout.cltb_item_home_fast, null, false, bindingComponent);
    }
    @Deprecated
    public static CltbItemHomeFastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CltbItemHomeFastBinding)bind(bindingComponent, view, com.brivitra.tongbao.R.layout.cltb_item_home_fast);
    }
}
