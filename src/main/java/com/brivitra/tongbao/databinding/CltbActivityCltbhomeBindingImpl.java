/*
 * Concrete binding for the home layout, which has no variables or expressions, so its binding pass
 * only clears the dirty state. The constructor maps the view tree into an array, hands the bottom
 * bar and container to the parent, and schedules one rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivitra.tongbao.R;

public class CltbActivityCltbhomeBindingImpl extends CltbActivityCltbhomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array: slot 0 is the root, slot 1 the
        // container and slot 2 the bottom bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_container, 1);
        sViewsWithIds.put(R.id.bottomBar, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CltbActivityCltbhomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: one slot for the root plus one for each view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CltbActivityCltbhomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lansaza.view.bottomBar.BottomBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the root has been located, which leaves it free for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so setting it marks the whole layout for a binding
                // pass.
                mDirtyFlags = 0x1L;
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
        // With no variables in the layout, every id is reported as accepted, even an unknown one.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
