/*
 * Fills a cltb_item_home_fast row. Each setter records its variable as a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears the bits, writes the model's title
 * into the text view and, only when bit 0x8 is set, hands the click listener to the root layout. A
 * click reaches _internalCallbackOnClick, which reads model, itemEventHandler and viewHolder at
 * that moment and passes them to onClickItem, so changing the handler or holder needs no view
 * update.
 */
package com.brivitra.tongbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;

public class CltbItemHomeFastBindingImpl extends CltbItemHomeFastBinding implements com.brivitra.tongbao.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is located by id into slot 2; slots 0 and 1, the root and the title, are found
        // by mapBindings through the layout's binding tags.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public CltbItemHomeFastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CltbItemHomeFastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags of the found views, then records this binding on root.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.brivitra.tongbao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x8 alone satisfies both tests in
                // executeBindings (masks 0x8 and 0x9), so the next pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x2 and 0x4 count as pending even though executeBindings tests neither; they
            // last only until its next run clears the word.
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
            setModel((com.brivitra.tongbao.home.mock.DataServer.HeaderCltbItem) variable);
        }
        else if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.home.fragment.CLTBHomeFragment) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((com.lansaza.ui.recyclerview.BGABindingViewHolder) variable);
        }
        else {
            // Unknown BR ids return false so the caller learns this layout lacks that variable; a
            // known id with an object of the wrong type fails in the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivitra.tongbao.home.mock.DataServer.HeaderCltbItem model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.home.fragment.CLTBHomeFragment itemEventHandler) {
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
            // Snapshot and clear under the lock, so a setter running during the pass sets a fresh
            // bit and asks for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.tongbao.home.mock.DataServer.HeaderCltbItem model = this.model;
        java.lang.String modelTitle = null;

        // Mask 0x9 means the model changed or a full refresh was requested; with a null model the
        // title is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.lansaza.ui.recyclerview.BGAViewBindingAdapter.onNoDoubleClick(this.rootLayout, mCallback9);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemEventHandler != null
        boolean itemEventHandlerJavaLangObjectNull = false;
        // model
        com.brivitra.tongbao.home.mock.DataServer.HeaderCltbItem model = this.model;
        // itemEventHandler
        com.brivitra.tongbao.home.fragment.CLTBHomeFragment itemEventHandler = this.itemEventHandler;
        // viewHolder
        com.lansaza.ui.recyclerview.BGABindingViewHolder viewHolder = this.viewHolder;

        // With no handler the click is ignored; a null model or viewHolder is still passed on to
        // onClickItem.
        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        if (itemEventHandlerJavaLangObjectNull) {
            itemEventHandler.onClickItem(viewHolder, model);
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
