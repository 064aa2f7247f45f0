/*
 * Login screen routed at /me/maxlogin with two modes: username plus password, or phone plus SMS
 * code. Two tabs switch between them by swapping the ll_login and ll_smart_login panels. Each mode
 * has its own Validator, whose onSuccess turns a request bean into JSON with Gson and calls
 * UserPresenter (key 11003) through maxLogin or maxSmartLogin. A third validator, handed to
 * VerifyCodeUtil with the code button, requests the SMS code through maxLoginStatus. A successful
 * login reaches showMaxLoginResult, which saves token and user id, posts two RxBus events and
 * closes the screen.
 */
package com.peltalin.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltalin.app.R;
import com.peltalin.app.base.App;
import com.peltalin.app.bean.ReqCode;
import com.peltalin.app.bean.ReqLogin;
import com.peltalin.app.bean.ReqSmartLogin;
import com.peltalin.app.bean.RespLogin;
import com.peltalin.app.contract.UserContract;
import com.peltalin.app.presenter.UserPresenter;
import com.fairytail.rxbus.RxBus;
import com.google.gson.Gson;
import com.lansaza.common.base.constant.VerifyCodeUtil;
import com.lansaza.mvp.activity.BaseActivity;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.rxhttp.utils.SPUtils;
import com.lansaza.rxhttp.utils.ToastUtil;
import com.lansaza.validator.Regular;
import com.lansaza.validator.ValidationListener;
import com.lansaza.validator.Validator;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/me/maxlogin")
public class MaxLoginActivity extends BaseActivity implements UserContract.IMaxLoginView{


    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    @BindView(R.id.ll_smart_login)
    LinearLayout ll_smart_login;

    @BindView(R.id.tv_max)
    TextView tv_max;

    @BindView(R.id.tv_smart_login)
    TextView tv_smart_login;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.edt_username)
    EditText edt_username;

    @BindView(R.id.edt_pwd)
    EditText edt_pwd;

    @BindView(R.id.iv_show)
    ImageView iv_show;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.btn_smart_login)
    Button btn_smart_login;

    @BindView(R.id.btn_code)
    Button btn_code;

    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.edt_code)
    EditText edt_code;



    @BindView(R.id.v_smart_login)
    View v_smart_login;

    @BindView(R.id.v_login)
    View v_login;

    private Validator loginValidator;
    private Validator smartLoginValidator;
    private Validator phoneValidator;
    /**
     * Password-visibility flag. It starts false, which matches the masked password field, and
     * flips on every tap of the eye icon.
     */
    private boolean isshow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerlogin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Key 11003 must match the getPresenter calls in all three validator callbacks.
        addPresenter(11003, new UserPresenter(context, 11003)).addView(11003, this);

        loginValidator = new Validator();
        smartLoginValidator = new Validator();

        // The username field must pass the phone-number rule, so only a mobile number is accepted
        // as a username.
        loginValidator.add(Regular.with(edt_username).required().phone());
        loginValidator.add(Regular.with(edt_pwd).required());

        loginValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {

                String username = edt_username.getText().toString();
                String pwd = edt_pwd.getText().toString();


                ReqLogin reqLogin = new ReqLogin();
                reqLogin.username = username;
                reqLogin.password = pwd;

                // Gson turns the ReqLogin bean into JSON with username and password fields, posted
                // with the application/json media type.
                String params = new Gson().toJson(reqLogin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(11003, UserPresenter.class).maxLogin(body);

            }

            @Override
            public void onError(List<String> errors) {
                ToastUtil.showShort(errors.get(0));
            }
        });

        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible branch uses HideReturnsTransformationMethod to show the characters,
                // and the hidden branch uses PasswordTransformationMethod to mask them again. The
                // icon is swapped in the same branch, so it always matches the current state.
                if(!isshow){
                    //密码可见
                    isshow = true;
                    iv_show.setImageResource(R.drawable._me_icon_redeye);
                    edt_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    isshow = false;
                    iv_show.setImageResource(R.drawable._me_icon_eye);
                    edt_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        tv_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view on a fixed page whose address goes in the bundle under
                // the weburl key.
                Bundle bundle = new Bundle();
                bundle.putString("weburl", "http://me.sample-shop.example/#/becomebigcustom");
                AppIntent.launchAppWebview(bundle);
            }
        });

        // The SMS-login validator checks the phone number and that a code was entered.
        // phoneValidator below checks only the number, so a code can be requested before one is
        // typed.
        smartLoginValidator.add(Regular.with(edt_phone).required().phone());
        smartLoginValidator.add(Regular.with(edt_code).required());
        smartLoginValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {
                String phone = edt_phone.getText().toString();
                String code = edt_code.getText().toString();

                ReqSmartLogin reqSmartLogin = new ReqSmartLogin();
                reqSmartLogin.mobile = phone;
                reqSmartLogin.code = code;

                String params = new Gson().toJson(reqSmartLogin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(11003, UserPresenter.class).maxSmartLogin(body);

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
                // The code request goes through maxLoginStatus. Its answer reaches
                // showMaxLoginStatus, which is empty, so a successful send shows no message.
                getPresenter(11003, UserPresenter.class).maxLoginStatus(body);
            }

            @Override
            public void onError(List<String> errors) {
                ToastUtil.showShort(errors.get(0));
            }
        });

        //发送验证码
        new VerifyCodeUtil().VerifyCode(
                btn_code,
                App.getContext(),
                phoneValidator);

    }

    @OnClick({R.id.tv_smart_login,
            R.id.tv_login,
            R.id.btn_login,
            R.id.btn_smart_login})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_login:

                // setBackground needs API 16, so below that only the panel switch happens. The
                // active tab text gets color_FF4A4A4A and the inactive one color_664A4A4A, and the
                // two branches mirror each other.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v_smart_login.setBackground(getResources().getDrawable(R.color.color_transparent));
                    v_login.setBackground(getResources().getDrawable(R.color.color_FFFC5D3D));
                    tv_login.setTextColor(getResources().getColor(R.color.color_FF4A4A4A));
                    tv_smart_login.setTextColor(getResources().getColor(R.color.color_664A4A4A));
                }
                ll_login.setVisibility(View.VISIBLE);
                ll_smart_login.setVisibility(View.GONE);

                break;
            case R.id.tv_smart_login:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v_smart_login.setBackground(getResources().getDrawable(R.color.color_FFFC5D3D));
                    v_login.setBackground(getResources().getDrawable(R.color.color_transparent));
                    tv_login.setTextColor(getResources().getColor(R.color.color_664A4A4A));
                    tv_smart_login.setTextColor(getResources().getColor(R.color.color_FF4A4A4A));
                }
                ll_login.setVisibility(View.GONE);
                ll_smart_login.setVisibility(View.VISIBLE);
                break;
            // Each submit button validates only its own mode's fields; the requests are sent from
            // the validators' onSuccess, not here.
            case R.id.btn_login:
                loginValidator.validate();
                break;
            case R.id.btn_smart_login:
                smartLoginValidator.validate();
                break;



        }
    }

    @Override
    public void showMaxLoginStatus(BaseResponse response) {

    }

    @Override
    public void showMaxLoginResult(RespLogin response) {
        // token and userid are written under those keys before events 10200 and 10201 are posted
        // and before finish closes the screen.
        SPUtils.put("token", response.getData().getToken());
        SPUtils.put("userid", response.getData().getId());

        RxBus.getDefault().post(10200);
        RxBus.getDefault().post(10201);
        finish();
    }

    @Override
    public void showMaxLoginError(String msg, int code) {
        // Only code 0 produces a message (account missing or wrong password); every other error
        // code shows nothing here.
        if (code == 0) {
            ToastUtil.showLong("账号不存在或密码错误");
        }
    }
}
