/*
 * Bottom dialog that shows a pay title and an amount from its arguments and wires a password view
 * to the key pad and to the caller's input callback.
 */
package com.brivitra.jksh.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivitra.jksh.R;
import com.lansaza.mvp.fragment.BaseBottomDialog;

/**
 * 支付密码: the amount to pay ("extra_content"; "extra_title" 2 for a group packet, 1 for one
 * person) and the six-digit pay password, handed to the input callback once complete.
 */
public class PayFragment extends BaseBottomDialog {

    private PayPwdView payPwdView;
    private PayPwdView.InputCallBack inputCallBack;

    /**
     * Must be set before the view is bound, since bindView hands the current value over once.
     */
    public void setInputCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void bindView(View view) {
        // Arguments must be set, since getArguments returns null otherwise. An extra_title of 2
        // picks the group title; any other value, including a missing one read as 0, picks the
        // single title.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_pay_title)).setText(args.getInt("extra_title") == 2 ? R.string.pay_title_group : R.string.pay_title_single);
        ((TextView) view.findViewById(R.id.tv_pay_amount)).setText(getString(R.string.pay_amount, args.getString("extra_content")));
        payPwdView = view.findViewById(R.id.pay_pwd);
        payPwdView.setInputMethodView((PwdInputMethodView) view.findViewById(R.id.pwd_keyboard));
        payPwdView.setInputCallBack(inputCallBack);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void viewCreate(View view, Bundle savedInstanceState) {
    }

    public void clearInput() {
        // Works only after bindView has set payPwdView.
        payPwdView.clearInput();
    }
}
