/*
 * Renders a cltb_item_transfer row from a RespTransfer model and a TransferActivity handler.
 * Setting the model or handler marks a bit in mDirtyFlags and requests a rebind; executeBindings
 * then asks the handler whether the transfer is income and for the counterpart's name, and builds
 * the amount, description and time texts. Because the handler takes part in computing the texts,
 * changing it alone redraws amount and description. The row has no click listener, and viewHolder
 * is only stored.
 */
package com.brivitra.tongbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

public class CltbItemTransferBindingImpl extends CltbItemTransferBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar is found by id into slot 4; slots 0 to 3 come from the layout's binding tags.
        sViewsWithIds.put(R.id.iv_avater, 4);
    }

    public CltbItemTransferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CltbItemTransferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.amount.setTag(null);
        this.time.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes every mask in executeBindings (0xb and 0x9), so one full
                // pass recomputes all three texts.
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
        if (BR.model == variableId) {
            setModel((com.brivitra.tongbao.transfer.bean.RespTransfer) variable);
        }
        else if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.transfer.activity.TransferActivity) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((com.lansaza.ui.recyclerview.BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivitra.tongbao.transfer.bean.RespTransfer model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.transfer.activity.TransferActivity itemEventHandler) {
        this.itemEventHandler = itemEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemEventHandler);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.lansaza.ui.recyclerview.BGABindingViewHolder viewHolder) {
        // Sets no dirty bit and requests no rebind, since nothing in executeBindings reads the
        // holder.
        this.viewHolder = viewHolder;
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
        com.brivitra.tongbao.transfer.bean.RespTransfer model = this.model;
        com.brivitra.tongbao.transfer.activity.TransferActivity itemEventHandler = this.itemEventHandler;
        java.lang.String modelTransferAccountTime = null;
        boolean itemEventHandlerIsIncomeModelBoolean = false;
        java.lang.String itemEventHandlerGetTransferUserName = null;
        java.lang.String modelAccountTypeName = null;
        double modelTransferAmountSum = 0.0;
        java.lang.String incomeAmount = null;
        java.lang.String outgoingAmount = null;
        java.lang.String incomeDescription = null;
        java.lang.String outgoingDescription = null;
        java.lang.String amountText = null;
        java.lang.String descriptionText = null;

        // Mask 0xb means model, handler or full refresh; any of them can change the direction, so
        // it is recomputed here.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.transferAccountTime
                        modelTransferAccountTime = model.getTransferAccountTime();
                    }
                }
                // A null handler leaves the direction false, so the row is shown as an outgoing
                // transfer.
                if (itemEventHandler != null) {
                    // read itemEventHandler.isIncome(model)
                    itemEventHandlerIsIncomeModelBoolean = itemEventHandler.isIncome(model);
                }
                // These bits go only into the local copy and pick which strings get built: income
                // adds 0x20 for the plus amount and 0x80 for the income description, otherwise
                // 0x10 and 0x40 select the minus amount and the outgoing description.
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemEventHandlerIsIncomeModelBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // 0xc0 means a description is needed. A null handler or model leaves the name or account
        // type null, and string concatenation then writes the word null into the text.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (itemEventHandler != null) {
                    // read itemEventHandler.getTransferUserName(model)
                    itemEventHandlerGetTransferUserName = itemEventHandler.getTransferUserName(model);
                }
                if (model != null) {
                    // read model.accountTypeName
                    modelAccountTypeName = model.getAccountTypeName();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // The income text is the counterpart name, a fixed phrase, then the account
                    // type name; the outgoing text puts a fixed phrase before the name and a
                    // hyphen before the account type.
                    incomeDescription = ((itemEventHandlerGetTransferUserName) + ("向您转账-")) + (modelAccountTypeName);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    outgoingDescription = ((("转账给") + (itemEventHandlerGetTransferUserName)) + ("-")) + (modelAccountTypeName);
                }
        }
        // 0x30 means an amount is needed; a null model leaves the sum at 0.0.
        if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    // read model.transferAmountSum
                    modelTransferAmountSum = model.getTransferAmountSum();
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    // Concatenating a double uses Double.toString, so a sum of 100 gives +100.0
                    // and 12.5 gives +12.5.
                    incomeAmount = ("+") + (modelTransferAmountSum);
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    outgoingAmount = ("-") + (modelTransferAmountSum);
                }
        }
        // The branch that was not built stays null, but the same boolean that chose the bits
        // chooses here, so the picked string is always the built one.
        if ((dirtyFlags & 0xbL) != 0) {
                // income shows a "+" amount, an outgoing transfer a "-" amount
                amountText = itemEventHandlerIsIncomeModelBoolean ? incomeAmount : outgoingAmount;
                descriptionText = itemEventHandlerIsIncomeModelBoolean ? incomeDescription : outgoingDescription;
        }
        // Amount and description depend on the handler too, so they use mask 0xb; the time depends
        // only on the model and uses 0x9 (model or full refresh).
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, modelTransferAccountTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): itemEventHandler
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
        flag 4 (0x10L): itemEventHandler.isIncome(model) ? false
        flag 5 (0x20L): itemEventHandler.isIncome(model) ? true
        flag 6 (0x40L): !(itemEventHandler.isIncome(model)) ? true
        flag 7 (0x80L): !(itemEventHandler.isIncome(model)) ? false
    flag mapping end*/
}
