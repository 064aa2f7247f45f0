/*
 * Sets a new password for an account identified by phone and token from the intent extras. Tapping
 * confirm validates the two password fields; on success a JSON request goes to a ResetPresenter
 * registered under key 12002. When the presenter reports the reset result, the screen returns to
 * LoginActivity and finishes itself.
 */
package com.peltalin.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.peltalin.app.R;
import com.peltalin.app.base.BaseTBActivity;
import com.peltalin.app.bean.RespCode;
import com.peltalin.app.bean.share.ReqPwd;
import com.peltalin.app.contract.ResetContract;
import com.peltalin.app.presenter.ResetPresenter;
import com.google.gson.Gson;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.rxhttp.utils.ToastUtil;
import com.lansaza.validator.Regular;
import com.lansaza.validator.ValidationListener;
import com.lansaza.validator.Validator;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ResetPwdActivity extends BaseTBActivity implements ResetContract.IRestView {

    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.edt_confrimpwd)
    EditText edt_confrimpwd;
    @BindView(R.id.btn_comfirm)
    Button btn_comfirm;

    private Validator smartLoginValidator;
    private String phone;
    private String token;


    @Override
    public int setView() {
        return R.layout.activity_resetpwd;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves the field null, and Gson by default omits null fields from the
        // JSON it builds.
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        super.initView(savedInstanceState);
        addPresenter(12002, new ResetPresenter(context, 12002))
                .addView(12002, this);

        //添加校验
        smartLoginValidator = new Validator();
        smartLoginValidator.add(Regular.with(edt_pwd).required());
        smartLoginValidator.add(Regular.with(edt_confrimpwd).required());

        smartLoginValidator.setValidatorListener(new ValidationListener() {

            @Override
            public void onSuccess() {
                String pwd = edt_pwd.getText().toString();
                String confrimpwd = edt_confrimpwd.getText().toString();
                ReqPwd reqPwd = new ReqPwd();
                reqPwd.mobile = phone;
                reqPwd.token = token;
                reqPwd.password = pwd;
                reqPwd.passwordRepeat = confrimpwd;
                String params = new Gson().toJson(reqPwd);
                // The body is sent as application/json text built from ReqPwd by Gson.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(12002, ResetPresenter.class).resetPassword(requestBody);

            }

            @Override
            public void onError(List<String> errorList) {
                // Only the first message is toasted, so the user sees one problem at a time even
                // when both fields fail.
                ToastUtil.showShort(errorList.get(0));
            }
        });

        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reports through the listener set above: onSuccess sends the request,
                // onError shows a toast.
                smartLoginValidator.validate();
            }
        });

    }

    @Override
    public String setTitle() {
        return "修改密码";
    }

    @Override
    public void showSendCodeResult(BaseResponse response) {

    }

    @Override
    public void showCodeResult(RespCode response) {

    }

    @Override
    public void showResetResult(BaseResponse response) {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in the task,
        // so the user lands back on login; finish also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
