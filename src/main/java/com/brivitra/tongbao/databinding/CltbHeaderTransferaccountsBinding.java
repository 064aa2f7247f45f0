/*
 * Declares the binding type for the transfer-accounts header layout. It holds three account
 * LinearLayouts, the three bindable variables that a subclass fills through its abstract setters,
 * and static factories tied to R.layout.cltb_header_transferaccounts. Getters return whatever the
 * last setter stored, which may be null.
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
import android.widget.LinearLayout;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.transfer.activity.TransferActivity;
import com.brivitra.tongbao.transfer.bean.RespAccount;
import com.brivitra.tongbao.transfer.viewmodel.AccountModel;

public abstract class CltbHeaderTransferaccountsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout maibaoLayout;
    @NonNull
    public final LinearLayout tongbaoLayout;
    @NonNull
    public final LinearLayout xianjinLayout;
    /**
     * These hold the values last given to the setters and stay null until a setter runs.
     */
    @Bindable
    public AccountModel mAccountModel;
    @Bindable
    public RespAccount mData;
    @Bindable
    public TransferActivity mItemEventHandler;

    /**
     * Stores the three layouts the subclass pulls out of its bindings array; the local field count
     * goes straight to ViewDataBinding.
     */
    public CltbHeaderTransferaccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout maibaoLayout, LinearLayout tongbaoLayout, LinearLayout xianjinLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maibaoLayout = maibaoLayout;
        this.tongbaoLayout = tongbaoLayout;
        this.xianjinLayout = xianjinLayout;
    }

    @Nullable
    public AccountModel getAccountModel() {
        return mAccountModel;
    }

    @Nullable
    public RespAccount getData() {
        return mData;
    }

    @Nullable
    public TransferActivity getItemEventHandler() {
        return mItemEventHandler;
    }

    public abstract void setAccountModel(@Nullable AccountModel AccountModel);
    public abstract void setData(@Nullable RespAccount Data);
    public abstract void setItemEventHandler(@Nullable TransferActivity ItemEventHandler);

    @NonNull
    public static CltbHeaderTransferaccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() when the caller supplies no component;
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CltbHeaderTransferaccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CltbHeaderTransferaccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cltb_header_transferaccounts, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CltbHeaderTransferaccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cltb_header_transferaccounts, root, attachToRoot, component);
    }
    public static CltbHeaderTransferaccountsBinding bind(@NonNull View view) {
        // The view is expected to be the root of this layout; the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CltbHeaderTransferaccountsBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the component given, which may be null, and the same layout id as the inflate
        // methods.
        return (CltbHeaderTransferaccountsBinding)bind(component, view, R.layout.cltb_header_transferaccounts);
    }
}
