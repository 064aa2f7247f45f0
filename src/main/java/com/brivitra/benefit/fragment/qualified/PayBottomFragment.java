/*
 * Pays through the Alipay PayTask when the sheet's confirm button is tapped. payV2 blocks, so it
 * runs on the IO scheduler and its result status is handled on the main thread, where a toast
 * reports the outcome and a paid sheet dismisses itself.
 */
package com.brivitra.benefit.fragment.qualified;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.brivitra.benefit.R;
import com.lansaza.mvp.fragment.BaseBottomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The pay-on-behalf sheet: its button pays through Alipay (off the main thread); paid, the sheet
 * closes, else it tells the payment is not made.
 */
public class PayBottomFragment extends BaseBottomDialog {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paybottom;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> pay());
    }

    private void pay() {
        // The application context outlives the sheet, so the toast can still show if the answer
        // arrives after the sheet is gone.
        Context context = getContext().getApplicationContext();
        PayTask payTask = new PayTask(getActivity());
        Observable.fromCallable(() -> payTask.payV2("subject=代支付", true).get("resultStatus"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only the status "9000" counts as paid; any other value, null included, shows
                    // 未支付 and leaves the sheet open.
                    boolean paid = "9000".equals(status);
                    Toast.makeText(context, paid ? "支付成功" : "未支付", Toast.LENGTH_SHORT).show();
                    if (paid && isAdded()) {
                        dismiss();
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void viewCreate(View view, Bundle savedInstanceState) {
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }
}
