/*
 * Runs the first step of phone registration, routed at /me/register. The user requests an SMS
 * code, then submits phone and code, and on success a web page opens carrying both values. Two
 * UserPresenter instances are kept apart by key. 11001 serves the code request from
 * phoneValidator, which VerifyCodeUtil drives through btn_regCode. 11002 serves the register call
 * from registerValidator, which sends step "1" with mobile and code.
 */
package com.peltalin.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltalin.app.R;
import com.peltalin.app.base.App;
import com.peltalin.app.base.BaseTBActivity;
import com.peltalin.app.bean.ReqCode;
import com.peltalin.app.bean.ReqRegister;
import com.peltalin.app.bean.RespLogin;
import com.peltalin.app.contract.UserContract;
import com.peltalin.app.presenter.UserPresenter;
import com.google.gson.Gson;
import com.lansaza.common.base.constant.VerifyCodeUtil;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.MeIntent;
import com.lansaza.rxhttp.utils.ToastUtil;
import com.lansaza.validator.Regular;
import com.lansaza.validator.ValidationListener;
import com.lansaza.validator.Validator;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/me/register")
public class RegisterActivity extends BaseTBActivity implements UserContract.ILoginView{


    @BindView(R.id.btn_regCode)
    Button btn_regCode;

    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.edt_code)
    EditText edt_code;

    @BindView(R.id.edt_pwd)
    EditText edt_pwd;

    @BindView(R.id.edt_confrimpwd)
    EditText edt_confrimpwd;

    private Validator registerValidator;
    private Validator phoneValidator;

    /**
     * Set only in registerValidator's onSuccess; phoneValidator uses its own local phone. So these
     * stay null until a register attempt passes validation, and showRegisterStepResult relies on
     * that.
     */
    private String phone;
    private String code;


    @Override
    public int setView() {
        return R.layout.activity_register;
    }

    @Override
    public String setTitle() {
        return "注册";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);

        // Separate keys route each request to its own presenter; they must match the getPresenter
        // calls in the two validators.
        addPresenter(11001, new UserPresenter(context, 11001)).addView(11001, this);
        addPresenter(11002, new UserPresenter(context, 11002)).addView(11002, this);

        registerValidator = new Validator();

        registerValidator.add(Regular.with(edt_phone).required().phone());
        // Only phone and code are checked. edt_pwd and edt_confrimpwd are bound but neither
        // validated nor sent.
        registerValidator.add(Regular.with(edt_code).required());

        registerValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {

                code = edt_code.getText().toString();
                phone = edt_phone.getText().toString();

                ReqRegister reqRegister = new ReqRegister();
                reqRegister.code = code;
                reqRegister.mobile = phone;
                // step is fixed at "1" for this registration request.
                reqRegister.step = "1";

                String params = new Gson().toJson(reqRegister);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(11002, UserPresenter.class).register(body);

            }

            @Override
            public void onError(List<String> errors) {
                ToastUtil.showShort(errors.get(0));
            }
        });

        phoneValidator = new Validator();
        phoneValidator.add(Regular.with(edt_phone).required().phone());
        phoneValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {

                String phone = edt_phone.getText().toString();

                ReqCode reqCode = new ReqCode();
                reqCode.mobile = phone;

                String params = new Gson().toJson(reqCode);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(11001, UserPresenter.class).registerCode(body);
            }

            @Override
            public void onError(List<String> errors) {
                ToastUtil.showShort(errors.get(0));
            }
        });

        new VerifyCodeUtil().VerifyCode(
                btn_regCode,
                App.getContext(),
                phoneValidator);


    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({2131689759, 2131689860})
    void onClick(View view) {
        // Only R.id.btn_reg is handled; any other click reaching this method does nothing.
        switch (view.getId()) {
            case R.id.btn_reg:
                registerValidator.validate();
                break;
        }
    }

    @Override
    public void showLoginStatus(BaseResponse response) {

    }

    @Override
    public void showLoginResult(RespLogin response) {
        MeIntent.launchMeRegister();
        finish();

    }



    @Override
    public void showRegisterStepResult(BaseResponse response) {

        // The page address gets phone and code appended as query values without URL encoding. For
        // example, phone 13800000000 and code 1234 end the address with
        // ?mobile=13800000000&code=1234.
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://me.sample-shop.example/#/perfectmsg?mobile=" + phone+"&code="+code);
        AppIntent.launchAppWebview(bundle);

    }

    @Override
    public void showLoginError(String msg, int code) {
        ToastUtil.showShort(msg);
    }
}
