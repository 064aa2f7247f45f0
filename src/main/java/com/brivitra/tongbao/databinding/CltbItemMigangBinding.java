/*
 * Wraps the cltb_item_migang row layout, exposing its container and icon views plus the model,
 * itemEventHandler and viewHolder variables as public fields. The three-argument inflate and the
 * parentless inflate add the default binding component and call the deprecated overloads, which
 * call ViewDataBinding.inflateInternal with this layout id; bind goes through ViewDataBinding.bind
 * the same way. The subclass implements the setters so that each one marks a dirty bit and
 * schedules a rebind.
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
import android.widget.LinearLayout;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.migang.activity.MiGangActivity;
import com.brivitra.tongbao.migang.mock.MiGang;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public abstract class CltbItemMigangBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;

    /**
     * Writing these fields directly instead of through the setters leaves the dirty bits unset, so
     * no rebind follows.
     */
    @Bindable
    public MiGang model;
    @Bindable
    public MiGangActivity itemEventHandler;
    @Bindable
    public BGABindingViewHolder viewHolder;

    /**
     * The container passed here is the root view of the layout, slot 0 of the subclass's bindings
     * array.
     */
    public CltbItemMigangBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
    }
    public abstract void setModel(@Nullable MiGang model);
    @Nullable
    public MiGang getModel() { return model; }

    public abstract void setItemEventHandler(@Nullable MiGangActivity itemEventHandler);
    @Nullable
    public MiGangActivity getItemEventHandler() { return itemEventHandler; }

    public abstract void setViewHolder(@Nullable BGABindingViewHolder viewHolder);
    @Nullable
    public BGABindingViewHolder getViewHolder() { return viewHolder; }

    @NonNull
    public static CltbItemMigangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CltbItemMigangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CltbItemMigangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the subclass for this layout id, which makes the cast hold; root gives layout params
     * even when the row is not attached.
     */
    @Deprecated
    @NonNull
    public static CltbItemMigangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CltbItemMigangBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cltb_item_migang, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CltbItemMigangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CltbItemMigangBinding) ViewDataBinding.inflateInternal(inflater, com.brivitra.tongbao.R.layout.cltb_item_migang, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from cltb_item_migang instead of inflating a new one.
     */
    @Deprecated
    public static CltbItemMigangBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CltbItemMigangBinding)bind(bindingComponent, view, com.brivitra.tongbao.R.layout.cltb_item_migang);
    }
}
