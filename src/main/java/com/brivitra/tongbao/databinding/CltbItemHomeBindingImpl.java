/*
 * Concrete binding for the home-list item. It captures the root RelativeLayout and the four child
 * views and stores the three variables, but executeBindings updates no view from them. Anything
 * shown in the icon and TextViews must be set through the view fields by other code, and setters
 * change nothing on screen.
 */
package com.brivitra.tongbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

public class CltbItemHomeBindingImpl extends CltbItemHomeBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and three TextViews are matched by id into slots 1 to 4; slot 0, the root, is
        // the only view not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CltbItemHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CltbItemHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as icon (1), content (3), date (4), title (2), following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit, so hasPendingBindings stays true until the next
                // executeBindings runs.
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
        // Unknown ids return false; a value of the wrong class for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brivitra.tongbao.home.mock.CLTBHomeIems) variable);
        }
        else if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.home.fragment.CLTBHomeFragment) variable);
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
    public void setModel(@Nullable com.brivitra.tongbao.home.mock.CLTBHomeIems Model) {
        // Only stores the value for getModel; no bit is set and no rebind is requested, and the
        // same holds for the other two setters.
        this.mModel = Model;
    }
    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.home.fragment.CLTBHomeFragment ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }
    @Override
    public void setViewHolder(@Nullable com.lansaza.ui.recyclerview.BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor tracks zero observable fields, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
