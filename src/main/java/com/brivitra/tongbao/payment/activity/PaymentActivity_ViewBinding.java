/*
 * Connects PaymentActivity's tv_payrecord view to its click method and undoes the link on unbind.
 * Both constructors end in the two-argument one, which looks the view up under the given root.
 * unbind may run only once: it clears the listener and both references, and a second call throws.
 */
package com.brivitra.tongbao.payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitra.tongbao.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity target;

    public View payRecordView;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // The window's decor view is the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        // The description string appears only in the error that is raised when the view is
        // missing.
        payRecordView = Utils.findRequiredView(source, R.id.tv_payrecord, "method 'click'");
        // DebouncingOnClickListener drops clicks that follow an accepted one too closely, so a
        // quick double tap reaches click once.
        payRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        payRecordView.setOnClickListener(null);
        payRecordView = null;
    }
}
