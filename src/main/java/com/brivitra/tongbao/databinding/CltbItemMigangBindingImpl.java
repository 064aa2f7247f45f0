/*
 * Drives a cltb_item_migang row whose only binding is a click listener on its button. The setters
 * mark dirty bits and request a rebind, but executeBindings acts only on bit 0x8, set by
 * invalidateAll, so the listener is attached once and the model never reaches a view here. On a
 * click, _internalCallbackOnClick reads the current model, itemEventHandler and viewHolder and
 * calls openMallPage, so the setters matter for the click rather than for drawing.
 */
package com.brivitra.tongbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

public class CltbItemMigangBindingImpl extends CltbItemMigangBinding implements com.brivitra.tongbao.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the icon, found by id; slots 0 and 1, the container root and the button, come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    public final android.widget.Button button;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public CltbItemMigangBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CltbItemMigangBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.container.setTag(null);
        // The button has no field in the base class, so this class keeps its own reference for the
        // listener binding.
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 1);
        // The constructor ends with a full invalidation so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 still count as pending although executeBindings does nothing
            // with them; its next run clears them.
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
            setModel((com.brivitra.tongbao.migang.mock.MiGang) variable);
        }
        else if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.migang.activity.MiGangActivity) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((com.lansaza.ui.recyclerview.BGABindingViewHolder) variable);
        }
        else {
            // Unmatched ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivitra.tongbao.migang.mock.MiGang model) {
        this.model = model;
        synchronized(this) {
            // Marks bit 0x1; no block in executeBindings tests it, so the call ends up only
            // reporting the change through notifyPropertyChanged and scheduling a pass that draws
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.migang.activity.MiGangActivity itemEventHandler) {
        this.itemEventHandler = itemEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemEventHandler);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.lansaza.ui.recyclerview.BGABindingViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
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
        // Only a full refresh reaches here, so setting a variable never re-attaches the listener.
        if ((dirtyFlags & 0x8L) != 0) {
            com.lansaza.ui.recyclerview.BGAViewBindingAdapter.onNoDoubleClick(this.button, mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemEventHandler != null
        boolean itemEventHandlerJavaLangObjectNull = false;
        // model
        com.brivitra.tongbao.migang.mock.MiGang model = this.model;
        // itemEventHandler
        com.brivitra.tongbao.migang.activity.MiGangActivity itemEventHandler = this.itemEventHandler;
        // viewHolder
        com.lansaza.ui.recyclerview.BGABindingViewHolder viewHolder = this.viewHolder;

        // Without a handler the click is dropped; a null model or viewHolder is still passed to
        // openMallPage.
        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        if (itemEventHandlerJavaLangObjectNull) {
            itemEventHandler.openMallPage(viewHolder, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): itemEventHandler
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
