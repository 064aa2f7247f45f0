/*
 * Binds the fragment layout's two views, a root LinearLayout and a RecyclerView, to the adapter
 * variable. Setters record pending work as bits in mDirtyFlags while holding this object's lock
 * and then request a rebind. executeBindings takes a snapshot of those bits, clears them and
 * installs the adapter when needed. Only the adapter reaches a view: the AccountModel and
 * CouPanModel setters just store the reference.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.home.viewmodel.AccountModel;
import com.brivitra.tongbao.home.viewmodel.CouPanModel;

public class CltbFragmentCltbhomeBindingImpl extends CltbFragmentCltbhomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CltbFragmentCltbhomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots to map. The null include and id tables mean that only
        // tagged views, slot 0 for the root and slot 1 for the RecyclerView, are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CltbFragmentCltbhomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so an adapter set before the first frame is applied
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. executeBindings tests the mask 0x9, which is the
                // adapter bit 0x1 plus 0x8, so a full invalidation also reapplies the adapter.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.recyclerAdapter == variableId) {
            setRecyclerAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.accountModel == variableId) {
            setAccountModel((AccountModel) variable);
        }
        else if (BR.couPanModel == variableId) {
            setCouPanModel((CouPanModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecyclerAdapter(@Nullable RecyclerView.Adapter RecyclerAdapter) {
        this.mRecyclerAdapter = RecyclerAdapter;
        synchronized(this) {
            // Bit 0x1 marks only the adapter as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recyclerAdapter);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable AccountModel AccountModel) {
        // Sets no dirty bit and requests no rebind, so assigning this model by itself does not
        // update any view.
        this.mAccountModel = AccountModel;
    }
    @Override
    public void setCouPanModel(@Nullable CouPanModel CouPanModel) {
        this.mCouPanModel = CouPanModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed in is 0, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.Adapter recyclerAdapter = mRecyclerAdapter;
        // Example: after only setRecyclerAdapter, dirtyFlags is 0x1, and 0x1 & 0x9 is not 0, so
        // the adapter is installed. This includes a null adapter, which detaches the current one.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(recyclerAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
