/*
 * Wraps the cltb_item_transfer row layout: it keeps the container, avatar, amount, time and
 * description views and the model, itemEventHandler and viewHolder variables as public fields.
 * Inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and the default-component overloads only add
 * DataBindingUtil.getDefaultComponent. The subclass implements the setters; it rebinds the texts
 * from model and itemEventHandler, while viewHolder is only stored.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.transfer.activity.TransferActivity;
import com.brivitra.tongbao.transfer.bean.RespTransfer;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public abstract class CltbItemTransferBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView description;

    /**
     * The getters return these fields exactly as stored; a direct assignment skips the setter and
     * so does not refresh the amount, time or description texts.
     */
    @Bindable
    public RespTransfer model;
    @Bindable
    public TransferActivity itemEventHandler;
    @Bindable
    public BGABindingViewHolder viewHolder;

    /**
     * The subclass passes the views from its bindings array (container at slot 0, avatar at 4,
     * amount at 3, time at 2, description at 1) and 0 local fields, as it observes none.
     */
    public CltbItemTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ImageView avatar, TextView amount, TextView time, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.amount = amount;
        this.time = time;
        this.description = description;
    }
    public abstract void setModel(@Nullable RespTransfer model);
    @Nullable
    public RespTransfer getModel() { return model; }

    public abstract void setItemEventHandler(@Nullable TransferActivity itemEventHandler);
    @Nullable
    public TransferActivity getItemEventHandler() { return itemEventHandler; }

    public abstract void setViewHolder(@Nullable BGABindingViewHolder viewHolder);
    @Nullable
    public BGABindingViewHolder getViewHolder() { return viewHolder; }

    @NonNull
    public static CltbItemTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CltbItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CltbItemTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because the library builds the class registered for cltb_item_transfer; root
     * supplies layout params even when attachToRoot is false.
     */
    @Deprecated
    @NonNull
    public static CltbItemTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CltbItemTransferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cltb_item_transfer, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CltbItemTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CltbItemTransferBinding) ViewDataBinding.inflateInternal(inflater, com.brivitra.tongbao.R.layout.cltb_item_transfer, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout rather than inflating one.
     */
    @Deprecated
    public static CltbItemTransferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CltbItemTransferBinding)bind(bindingComponent, view, com.brivitra.tongbao.R.layout.cltb_item_transfer);
    }
}
