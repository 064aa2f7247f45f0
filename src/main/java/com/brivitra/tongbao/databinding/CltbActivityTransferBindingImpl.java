/*
 * Concrete binding for the transfer layout in which only the adapter variable reaches a view.
 * setVariable routes each known variable id to its setter. The adapter setter and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock and sets the list's adapter when flag 0 or flag 3 is set. The two model setters only
 * store their values.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

public class CltbActivityTransferBindingImpl extends CltbActivityTransferBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        // Slots: 0 is the root, 1 the list (found by its tag), 2 the toolbar and 3 the refresh
        // layout, so the array built below has 4 entries.
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CltbActivityTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CltbActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (com.lansaza.ui.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.lansaza.view.toolbar.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first binding pass apply the adapter, even if none has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) stands for a full rebind; this class uses no flag 1 or flag 2.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recyclerAdapter == variableId) {
            setRecyclerAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.transferModel == variableId) {
            setTransferModel((com.brivitra.tongbao.transfer.viewmodel.TransferModel) variable);
        }
        else if (BR.accountModel == variableId) {
            setAccountModel((com.brivitra.tongbao.transfer.viewmodel.AccountModel) variable);
        }
        else {
            // An unknown id leaves every variable untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountModel(@Nullable com.brivitra.tongbao.transfer.viewmodel.AccountModel AccountModel) {
        // Only stored: no dirty bit is set and no rebind is requested, so this call on its own
        // changes no view.
        this.accountModel = AccountModel;
    }
    @Override
    public void setRecyclerAdapter(@Nullable RecyclerView.Adapter RecyclerAdapter) {
        this.recyclerAdapter = RecyclerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recyclerAdapter);
        super.requestRebind();
    }
    @Override
    public void setTransferModel(@Nullable com.brivitra.tongbao.transfer.viewmodel.TransferModel TransferModel) {
        this.transferModel = TransferModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.recyclerAdapter;
        // 0x9 is 0x1 | 0x8. After only setRecyclerAdapter, dirtyFlags is 0x1 and 0x1 & 0x9 = 1, so
        // the adapter is set. A pass that finds the flags at 0 does nothing.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
