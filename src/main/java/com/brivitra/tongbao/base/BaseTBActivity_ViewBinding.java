/*
 * Finds the activity's title bar in a view tree, stores it in the activity's titleBar field, and
 * clears that field on unbind. The one-argument constructor searches the window's decor view.
 * unbind nulls target first, so a second call throws IllegalStateException instead of touching the
 * activity again.
 */
package com.brivitra.tongbao.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitra.tongbao.R;
import com.lansaza.view.toolbar.Toolbar;

public class BaseTBActivity_ViewBinding implements Unbinder {
    private BaseTBActivity target;

    @UiThread
    public BaseTBActivity_ViewBinding(BaseTBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTBActivity_ViewBinding(BaseTBActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'",
                Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
