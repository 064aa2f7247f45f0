/*
 * Binds the feature header layout. The constructor maps six view slots and builds two click
 * callbacks with source ids 1 and 2, then requests a full rebind. executeBindings attaches those
 * callbacks to the transfer row and the unnamed row in slot 1. When a click arrives,
 * _internalCallbackOnClick reads the current handler and calls the fragment method that matches
 * the source id. The handler is read at click time, so replacing it later does not require
 * reattaching listeners.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;

public class CltbHeaderFeatBindingImpl extends CltbHeaderFeatBinding implements com.brivitra.tongbao.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three rows are located only by id, in slots 3 to 5. They take part in no
        // expression, so they get no listener from this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_recharge, 3);
        sViewsWithIds.put(R.id.ll_pay, 4);
        sViewsWithIds.put(R.id.ll_payment, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CltbHeaderFeatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 for the root, 1 for the unnamed row, 2 for the transfer row, and
        // 3 to 5 for the id-only rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CltbHeaderFeatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order to field order: bindings[4] is llPay, [5] is llPayment, [3] is llRecharge and
        // [2] is llTransfer.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.llTransfer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Only this bit attaches the click listeners.
                mDirtyFlags = 0x2L;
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
        if (BR.itemEventHandler == variableId) {
            setItemEventHandler((CLTBHomeFragment) variable);
        }
        else {
            // A false result tells the caller that the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemEventHandler(@Nullable CLTBHomeFragment ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. In executeBindings, 0x1 & 0x2 is 0, so
            // listeners are not reattached. They are not needed because the callbacks read
            // mItemEventHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemEventHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs on the initial pass triggered by invalidateAll in the constructor, so the
        // listeners are in place from the first frame.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llTransfer.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is copied into a local so that one click uses a single handler, even if the
        // setter runs at the same time.
        CLTBHomeFragment itemEventHandler = mItemEventHandler;
        boolean itemEventHandlerJavaLangObjectNull = false;



        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        // With no handler set, the click is ignored.
        if (itemEventHandlerJavaLangObjectNull) {




            switch(sourceId) {
                // Source id 2 is mCallback2, which is attached to llTransfer.
                case 2: {
                    itemEventHandler.launchTransfer();
                    break;
                }
                // Source id 1 is mCallback1, which is attached to mboundView1, the row in slot 1.
                case 1: {
                    itemEventHandler.launchTopup();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
