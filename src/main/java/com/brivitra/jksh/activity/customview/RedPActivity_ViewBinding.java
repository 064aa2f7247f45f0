/*
 * Binds and clears the recycler field of RedPActivity. Construction finds the view in the given
 * source, or in the window's decor view by default, and fails if it is absent. unbind sets the
 * field to null.
 */
package com.brivitra.jksh.activity.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitra.jksh.R;

public class RedPActivity_ViewBinding implements Unbinder {
    private RedPActivity target;

    @UiThread
    public RedPActivity_ViewBinding(RedPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPActivity_ViewBinding(RedPActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RedPActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
