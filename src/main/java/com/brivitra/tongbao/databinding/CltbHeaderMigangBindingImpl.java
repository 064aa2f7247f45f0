/*
 * Shows three money totals from a summary record. Each total is split across a pair of TextViews,
 * an integer part and a decimal part, using the attached activity's formatting methods. Setters
 * store a variable, set its bit in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits, and refreshes all six TextViews when the handler, data or
 * full-invalidate bit was set. Real text appears only when a handler is attached, since all
 * formatting goes through it.
 */
package com.brivitra.tongbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

public class CltbHeaderMigangBindingImpl extends CltbHeaderMigangBinding  {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ll_header id to slot 7 of the bindings array, so that view is found by its id
        // and handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView primevalCapitalText;
    @NonNull
    public final android.widget.TextView primevalCapitalLabel;
    @NonNull
    public final android.widget.TextView repayPrincipalText;
    @NonNull
    public final android.widget.TextView repayPrincipalLabel;
    @NonNull
    public final android.widget.TextView cumulativeRebateText;
    @NonNull
    public final android.widget.TextView cumulativeRebateLabel;

    public CltbHeaderMigangBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 hold the root LinearLayout and the six TextViews, and 7 holds the
        // view matched through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CltbHeaderMigangBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            );
        this.llContent = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared with setTag(null) once it is stored in its field.
        this.llContent.setTag(null);
        this.primevalCapitalText = (android.widget.TextView) bindings[1];
        this.primevalCapitalText.setTag(null);
        this.primevalCapitalLabel = (android.widget.TextView) bindings[2];
        this.primevalCapitalLabel.setTag(null);
        this.repayPrincipalText = (android.widget.TextView) bindings[3];
        this.repayPrincipalText.setTag(null);
        this.repayPrincipalLabel = (android.widget.TextView) bindings[4];
        this.repayPrincipalLabel.setTag(null);
        this.cumulativeRebateText = (android.widget.TextView) bindings[5];
        this.cumulativeRebateText.setTag(null);
        this.cumulativeRebateLabel = (android.widget.TextView) bindings[6];
        this.cumulativeRebateLabel.setTag(null);
        setRootTag(root);
        // Construction ends with every binding pending, so the first executeBindings fills all six
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only the 0x8 bit; that
                // bit falls inside the 0xd mask, so the next pass recomputes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings swaps the flags
            // back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.migang.activity.MiGangActivity) variable);
        }
        else if (BR.miGangModel == variableId) {
            setMiGangModel((com.brivitra.tongbao.migang.viewmodel.MiGangModel) variable);
        }
        else if (BR.data == variableId) {
            setData((com.brivitra.tongbao.migang.bean.RespMiGangSum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.migang.activity.MiGangActivity ItemEventHandler) {
        // The handler is stored before its flag is set, so a pass triggered by this request reads
        // the new handler.
        this.mItemEventHandler = ItemEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemEventHandler);
        super.requestRebind();
    }
    @Override
    public void setMiGangModel(@Nullable com.brivitra.tongbao.migang.viewmodel.MiGangModel MiGangModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it, so the views do not change because of this call.
        this.mMiGangModel = MiGangModel;
    }
    @Override
    public void setData(@Nullable com.brivitra.tongbao.migang.bean.RespMiGangSum Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x4. For example, if only setData has run since the last pass, dirtyFlags
            // is 0x4, 0x4 & 0xd is nonzero, and all three amounts are read and formatted again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside one lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemEventHandler
        com.brivitra.tongbao.migang.activity.MiGangActivity itemEventHandler = mItemEventHandler;
        // itemEventHandler.formatIntegerPart(data.getPrimevalCapital())
        java.lang.String itemEventHandlerFormatIntegerPartDataGetPrimevalCapital = null;
        // itemEventHandler.formatDecimalPart(data.getPrimevalCapital())
        java.lang.String itemEventHandlerFormatDecimalPartDataGetPrimevalCapital = null;
        java.lang.String itemEventHandlerFormatDecimalPartDataGetCumulativeRebate = null;
        // data
        com.brivitra.tongbao.migang.bean.RespMiGangSum data = mData;
        // data.getCumulativeRebate()
        double dataGetCumulativeRebate = 0;
        // data.getPrimevalCapital()
        double dataGetPrimevalCapital = 0;
        // data.getCumulativeRepayPrincipal()
        double dataGetCumulativeRepayPrincipal = 0;
        java.lang.String dataGetCumulativeRepayPrincipalItemEventHandlerFormatIntegerDataGetCumulativeRepayPrincipal = null;
        java.lang.String itemEventHandlerFormatDecimalPartDataGetCumulativeRepayPrincipal = null;
        java.lang.String dataGetCumulativeRebateItemEventHandlerFormatIntegerDataGetCumulativeRebate = null;

        // 0xd combines itemEventHandler (0x1), data (0x4) and invalidateAll (0x8) from the flag
        // mapping below.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no data the three amounts stay 0, so a present handler formats 0 for every
            // pair.
            if(data != null) {

                dataGetPrimevalCapital = data.getPrimevalCapital();

                dataGetCumulativeRebate = data.getCumulativeRebate();

                dataGetCumulativeRepayPrincipal = data.getCumulativeRepayPrincipal();

            }
            // Without a handler every string stays null, and the six TextViews are given null text
            // even when data is set.
            if(itemEventHandler != null) {
                itemEventHandlerFormatIntegerPartDataGetPrimevalCapital = itemEventHandler.formatIntegerPart(dataGetPrimevalCapital);
                itemEventHandlerFormatDecimalPartDataGetPrimevalCapital = itemEventHandler.formatDecimalPart(dataGetPrimevalCapital);
                itemEventHandlerFormatDecimalPartDataGetCumulativeRebate = itemEventHandler.formatDecimalPart(dataGetCumulativeRebate);
                dataGetCumulativeRebateItemEventHandlerFormatIntegerDataGetCumulativeRebate = itemEventHandler.formatIntegerPart(dataGetCumulativeRebate);
                dataGetCumulativeRepayPrincipalItemEventHandlerFormatIntegerDataGetCumulativeRepayPrincipal = itemEventHandler.formatIntegerPart(dataGetCumulativeRepayPrincipal);
                itemEventHandlerFormatDecimalPartDataGetCumulativeRepayPrincipal = itemEventHandler.formatDecimalPart(dataGetCumulativeRepayPrincipal);
            }
        }
        // Uses the same mask as the computation above, so the views are touched only in a pass
        // where those strings were computed.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primevalCapitalText, itemEventHandlerFormatIntegerPartDataGetPrimevalCapital);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primevalCapitalLabel, itemEventHandlerFormatDecimalPartDataGetPrimevalCapital);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayPrincipalText, dataGetCumulativeRepayPrincipalItemEventHandlerFormatIntegerDataGetCumulativeRepayPrincipal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayPrincipalLabel, itemEventHandlerFormatDecimalPartDataGetCumulativeRepayPrincipal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cumulativeRebateText, dataGetCumulativeRebateItemEventHandlerFormatIntegerDataGetCumulativeRebate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cumulativeRebateLabel, itemEventHandlerFormatDecimalPartDataGetCumulativeRebate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEventHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
