/*
 * Fills the transfer-accounts header from an account record. For each of three accounts, a layout
 * is shown only when its account object is present. Its balance is split into an integer text and
 * a decimal text by the handler's formatting methods, and a tap on the layout hands that account
 * to the handler's openTransferWeb. Setters record what changed as bits in mDirtyFlags and request
 * a rebind; executeBindings takes and clears those bits, then chooses which of the visibility,
 * listener and text updates to run. Click listeners carry ids 1, 2 and 3, which
 * _internalCallbackOnClick maps back to the tongbao, maibao and xianjin accounts.
 */
package com.brivitra.tongbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

/**
 * Implementing the Listener interface lets the three OnClickListener objects route every tap back
 * to _internalCallbackOnClick, each with its own id.
 */
public class CltbHeaderTransferaccountsBindingImpl extends CltbHeaderTransferaccountsBinding implements com.brivitra.tongbao.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every view in the bindings array comes from mapBindings without any id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView tongbaoAmountText;
    @NonNull
    public final android.widget.TextView tongbaoDotText;
    @NonNull
    public final android.widget.TextView maibaoAmountText;
    @NonNull
    public final android.widget.TextView maibaoDotText;
    @NonNull
    public final android.widget.TextView xianjinAmountText;
    @NonNull
    public final android.widget.TextView xianjinDotText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener maibaoClickListener;
    /**
     * Each listener is created once in the constructor and attached only in a pass that carries
     * the 0x8 bit.
     */
    @Nullable
    public final android.view.View.OnClickListener xianjinClickListener;
    @Nullable
    public final android.view.View.OnClickListener tongbaoClickListener;

    public CltbHeaderTransferaccountsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the container; 1, 4 and 7 are the tongbao, maibao and xianjin layouts;
        // the two slots after each layout are its amount and dot TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CltbHeaderTransferaccountsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the layouts as maibao (slot 4), tongbao (slot 1), xianjin (slot
        // 7), following its constructor parameters rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The base class already stored these layouts, so only their tags are cleared here.
        this.maibaoLayout.setTag(null);
        this.tongbaoLayout.setTag(null);
        this.xianjinLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tongbaoAmountText = (android.widget.TextView) bindings[2];
        this.tongbaoAmountText.setTag(null);
        this.tongbaoDotText = (android.widget.TextView) bindings[3];
        this.tongbaoDotText.setTag(null);
        this.maibaoAmountText = (android.widget.TextView) bindings[5];
        this.maibaoAmountText.setTag(null);
        this.maibaoDotText = (android.widget.TextView) bindings[6];
        this.maibaoDotText.setTag(null);
        this.xianjinAmountText = (android.widget.TextView) bindings[8];
        this.xianjinAmountText.setTag(null);
        this.xianjinDotText = (android.widget.TextView) bindings[9];
        this.xianjinDotText.setTag(null);
        setRootTag(root);
        // listeners
        maibaoClickListener = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 2);
        // Listeners are created after the views and before invalidateAll, so the pass it requests
        // can attach them; ids 1 to 3 must match the cases in _internalCallbackOnClick.
        xianjinClickListener = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 3);
        tongbaoClickListener = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the 0x8 bit, which falls inside every mask used in executeBindings,
                // so the next pass redoes visibility, listeners and texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter or invalidateAll is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong class for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.brivitra.tongbao.transfer.bean.RespAccount) variable);
        }
        else if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.transfer.activity.TransferActivity) variable);
        }
        else if (BR.accountModel == variableId) {
            setAccountModel((com.brivitra.tongbao.transfer.viewmodel.AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brivitra.tongbao.transfer.bean.RespAccount Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in both the 0x9 and 0xb masks, so new data refreshes both visibility and
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.transfer.activity.TransferActivity ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized(this) {
            // Bit 0x2 is only in the 0xb mask: a new handler reformats the texts but leaves
            // visibility alone, and the click code reads the handler field directly at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemEventHandler);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable com.brivitra.tongbao.transfer.viewmodel.AccountModel AccountModel) {
        // Only stores the value; no bit is set, no rebind is requested, and nothing in this class
        // reads it.
        this.mAccountModel = AccountModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under one lock, so a setter called during the pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.brivitra.tongbao.transfer.bean.RespAccount data = mData;
        // itemEventHandler
        com.brivitra.tongbao.transfer.activity.TransferActivity itemEventHandler = mItemEventHandler;
        // data.getTongbaoAccount()
        com.brivitra.tongbao.transfer.bean.RespAccount.TongbaoAccountBean tongbaoAccount = null;
        // data.getXianjinAccount()
        com.brivitra.tongbao.transfer.bean.RespAccount.XianjinAccountBean xianjinAccount = null;
        // data.getMaibaoAccount()
        com.brivitra.tongbao.transfer.bean.RespAccount.MaibaoAccountBean maibaoAccount = null;
        // tongbaoAccount != null
        boolean tongbaoAccountJavaLangObjectNull = false;
        // xianjinAccount != null
        boolean xianjinAccountJavaLangObjectNull = false;
        // maibaoAccount != null
        boolean maibaoAccountJavaLangObjectNull = false;
        // tongbaoAccount != null ? View.VISIBLE : View.GONE
        int tongbaoAccountJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // xianjinAccount != null ? View.VISIBLE : View.GONE
        int xianjinAccountJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // maibaoAccount != null ? View.VISIBLE : View.GONE
        int maibaoAccountJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // itemEventHandler.formatIntegerBalance(tongbaoAccount)
        java.lang.String itemEventHandlerFormatIntegerBalanceTongbaoAccount = null;
        // itemEventHandler.formatDecimalBalance(tongbaoAccount)
        java.lang.String itemEventHandlerFormatDecimalBalanceTongbaoAccount = null;
        // itemEventHandler.formatIntegerBalance(xianjinAccount)
        java.lang.String itemEventHandlerFormatIntegerBalanceXianjinAccount = null;
        // itemEventHandler.formatDecimalBalance(xianjinAccount)
        java.lang.String itemEventHandlerFormatDecimalBalanceXianjinAccount = null;
        // itemEventHandler.formatIntegerBalance(maibaoAccount)
        java.lang.String itemEventHandlerFormatIntegerBalanceMaibaoAccount = null;
        // itemEventHandler.formatDecimalBalance(maibaoAccount)
        java.lang.String itemEventHandlerFormatDecimalBalanceMaibaoAccount = null;
        // These hold the three dot texts, each built from a string resource followed by the
        // decimal part.
        java.lang.String stringValueOfTongbaoAccountFormatDecimalBalance = null;
        java.lang.String stringValueOfXianjinAccountFormatDecimalBalance = null;
        java.lang.String stringValueOfMaibaoAccountFormatDecimalBalance = null;

        // 0xb combines data (0x1), itemEventHandler (0x2) and invalidateAll (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            // With no data, all three account objects stay null, so every layout is hidden and the
            // handler formats null accounts.
            if(data != null) {
                // read data.getTongbaoAccount()
                tongbaoAccount = data.getTongbaoAccount();
                // read data.getXianjinAccount()
                xianjinAccount = data.getXianjinAccount();
                // read data.getMaibaoAccount()
                maibaoAccount = data.getMaibaoAccount();
            }
            // The handler receives each account as read, including null when the record lacks that
            // account; without a handler, all six formatted strings stay null.
            if(itemEventHandler != null) {
                itemEventHandlerFormatDecimalBalanceTongbaoAccount = itemEventHandler.formatDecimalBalance(tongbaoAccount);
                itemEventHandlerFormatIntegerBalanceTongbaoAccount = itemEventHandler.formatIntegerBalance(tongbaoAccount);
                itemEventHandlerFormatIntegerBalanceXianjinAccount = itemEventHandler.formatIntegerBalance(xianjinAccount);
                itemEventHandlerFormatDecimalBalanceXianjinAccount = itemEventHandler.formatDecimalBalance(xianjinAccount);
                itemEventHandlerFormatDecimalBalanceMaibaoAccount = itemEventHandler.formatDecimalBalance(maibaoAccount);
                itemEventHandlerFormatIntegerBalanceMaibaoAccount = itemEventHandler.formatIntegerBalance(maibaoAccount);
            }


            // Example: if formatDecimalBalance returns "56", the text is the cltb_dian string
            // followed by "56"; with no handler, Java string concatenation appends the null as the
            // characters "null".
            stringValueOfTongbaoAccountFormatDecimalBalance = this.tongbaoDotText.getResources().getString(R.string.cltb_dian) + itemEventHandlerFormatDecimalBalanceTongbaoAccount;
            stringValueOfXianjinAccountFormatDecimalBalance = this.xianjinDotText.getResources().getString(R.string.cltb_dian) + itemEventHandlerFormatDecimalBalanceXianjinAccount;
            stringValueOfMaibaoAccountFormatDecimalBalance = this.maibaoDotText.getResources().getString(R.string.cltb_dian) + itemEventHandlerFormatDecimalBalanceMaibaoAccount;
            // The visibility values default to 0, which is View.VISIBLE, so they are computed and
            // applied only in passes with the data or invalidate bit; a handler-only pass, flags
            // 0x2, skips both steps.
            if((dirtyFlags & 0x9L) != 0) {
                    tongbaoAccountJavaLangObjectNull = (tongbaoAccount) != (null);
                    xianjinAccountJavaLangObjectNull = (xianjinAccount) != (null);
                    maibaoAccountJavaLangObjectNull = (maibaoAccount) != (null);
                    // record which visibility branch each account took
                    if((dirtyFlags & 0x9L) != 0) {
                        if(tongbaoAccountJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(xianjinAccountJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(maibaoAccountJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // A null account gives View.GONE, which hides its layout and frees its space;
                    // a present account gives View.VISIBLE.
                    tongbaoAccountJavaLangObjectNullViewVISIBLEViewGONE = (tongbaoAccountJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    xianjinAccountJavaLangObjectNullViewVISIBLEViewGONE = (xianjinAccountJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    maibaoAccountJavaLangObjectNullViewVISIBLEViewGONE = (maibaoAccountJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Same 0x9 mask as the computation above, so the default zeros never reach setVisibility.
        if ((dirtyFlags & 0x9L) != 0) {

            this.maibaoLayout.setVisibility(maibaoAccountJavaLangObjectNullViewVISIBLEViewGONE);
            this.tongbaoLayout.setVisibility(tongbaoAccountJavaLangObjectNullViewVISIBLEViewGONE);
            this.xianjinLayout.setVisibility(xianjinAccountJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Only the invalidate bit attaches listeners: in the first pass after construction and
        // after any later invalidateAll; setters alone never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.maibaoLayout.setOnClickListener(maibaoClickListener);
            this.tongbaoLayout.setOnClickListener(tongbaoClickListener);
            this.xianjinLayout.setOnClickListener(xianjinClickListener);
        }
        // Texts are set in every pass that recomputed them, including null amounts when no handler
        // is attached.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tongbaoAmountText, itemEventHandlerFormatIntegerBalanceTongbaoAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tongbaoDotText, stringValueOfTongbaoAccountFormatDecimalBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maibaoAmountText, itemEventHandlerFormatIntegerBalanceMaibaoAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maibaoDotText, stringValueOfMaibaoAccountFormatDecimalBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xianjinAmountText, itemEventHandlerFormatIntegerBalanceXianjinAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xianjinDotText, stringValueOfXianjinAccountFormatDecimalBalance);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // itemEventHandler
        com.brivitra.tongbao.transfer.activity.TransferActivity itemEventHandler = mItemEventHandler;
        // itemEventHandler != null && data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.brivitra.tongbao.transfer.bean.RespAccount data = mData;



        // Handler and data are read from the fields at tap time, not from the last binding pass;
        // ids 1, 2 and 3 come from the tongbao, maibao and xianjin listeners, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // itemEventHandler != null
                dataJavaLangObjectNull = (itemEventHandler) != (null);
                // itemEventHandler != null && data != null
                dataJavaLangObjectNull = (dataJavaLangObjectNull) && ((data) != (null));
                // A tap does nothing unless both a handler and a data record are set; the account
                // passed on may still be null if the record lacks it.
                if (dataJavaLangObjectNull) {

                    itemEventHandler.openTransferWeb(data.getTongbaoAccount());
                }
                break;
            }
            case 2: {
                // itemEventHandler != null
                dataJavaLangObjectNull = (itemEventHandler) != (null);
                // itemEventHandler != null && data != null
                dataJavaLangObjectNull = (dataJavaLangObjectNull) && ((data) != (null));
                if (dataJavaLangObjectNull) {

                    itemEventHandler.openTransferWeb(data.getMaibaoAccount());
                }
                break;
            }
            case 3: {
                // itemEventHandler != null
                dataJavaLangObjectNull = (itemEventHandler) != (null);
                // itemEventHandler != null && data != null
                dataJavaLangObjectNull = (dataJavaLangObjectNull) && ((data) != (null));
                if (dataJavaLangObjectNull) {

                    itemEventHandler.openTransferWeb(data.getXianjinAccount());
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemEventHandler
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
