/*
 * Shows a bottom bar of broadcast functions and turns taps on its beautify and change-camera rows
 * into the codes BEAUTIFY and CHANGECAMERA passed to the OnFuncBarListener; the dismiss button
 * only closes the bar.
 */
package com.brivitra.live.broadcast.dialog;

import android.view.View;

import com.brivitra.live.R;
import com.brivitra.live.util.BaseBottomDialog;

public class FuncBarDialog extends BaseBottomDialog implements View.OnClickListener {
    public static int BEAUTIFY = 0;
    public static int CHANGECAMERA = 1;
    public static int GOODS = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.live_dialog_func_bar;
    }

    private OnFuncBarListener listener;

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.btn_dismiss)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both rows share this dialog's onClick, which tells them apart by view id.
        view.findViewById(R.id.ll_beautify).setOnClickListener(this);
        view.findViewById(R.id.ll_changeCamera).setOnClickListener(this);
    }

    public void setOnFuncBarListener(OnFuncBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_beautify) {
            // The listener is called without a null check, so setOnFuncBarListener must run before
            // either row is tapped.
            listener.func(BEAUTIFY);

        } else if (i == R.id.ll_changeCamera) {
            listener.func(CHANGECAMERA);
        }
    }

    public interface OnFuncBarListener {
        void func(int funcId);
    }


}
