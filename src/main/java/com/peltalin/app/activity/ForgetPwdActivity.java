/*
 * Runs the first step of a password reset by phone. The user enters a mobile number and requests
 * an SMS code, then submits number and code for verification; on success the app moves to
 * ResetPwdActivity with the number and a server token. phoneValidator checks only the number
 * before sendResetCode, and smartLoginValidator checks number and code before verifyResetCode.
 * Both post JSON bodies through the ResetPresenter registered under key 12003. Two tab labels
 * switch between the ll_1 and ll_2 panels, and the presenter answers through the IRestView
 * callbacks at the end of the class.
 */
package com.peltalin.app.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltalin.app.R;
import com.peltalin.app.base.App;
import com.peltalin.app.base.BaseTBActivity;
import com.peltalin.app.bean.ReqCode;
import com.peltalin.app.bean.ReqSmartLogin;
import com.peltalin.app.bean.RespCode;
import com.peltalin.app.contract.ResetContract;
import com.peltalin.app.presenter.ResetPresenter;
import com.google.gson.Gson;
import com.lansaza.common.base.constant.VerifyCodeUtil;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.rxhttp.utils.ToastUtil;
import com.lansaza.validator.Regular;
import com.lansaza.validator.ValidationListener;
import com.lansaza.validator.Validator;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPwdActivity extends BaseTBActivity implements ResetContract.IRestView{

    @BindView(R.id.tv_smart_login)
    TextView tv_smart_login;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.btn_comfirm)
    Button btn_comfirm;

    @BindView(R.id.v_smart_login)
    View v_smart_login;

    @BindView(R.id.v_login)
    View v_login;

    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.btn_code)
    Button btn_code;

    @BindView(R.id.edt_code)
    EditText edt_code;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    @BindView(R.id.ll_2)
    LinearLayout ll_2;


    private Validator smartLoginValidator;
    private Validator phoneValidator;
    /**
     * Written by both validators' onSuccess. Code verification overwrites it right before its
     * request, so the value forwarded in showCodeResult is the number that was verified.
     */
    private String phone;
    /**
     * Filled from the verification response in showCodeResult and passed on to the next screen.
     */
    private String token;

    @Override
    public int setView() {
        return R.layout.activity_forgetpasswordphone;
    }

    @Override
    public String setTitle() {
        return "修改密码";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The same key 12003 is passed to getPresenter in both validator callbacks, so it must
        // stay in step with them.
        addPresenter(12003, new ResetPresenter(context, 12003)).addView(12003, this);

        smartLoginValidator = new Validator();
        smartLoginValidator.add(Regular.with(edt_phone).required().phone());
        smartLoginValidator.add(Regular.with(edt_code).required());
        smartLoginValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {
                phone = edt_phone.getText().toString();
                String code = edt_code.getText().toString();

                ReqSmartLogin reqSmartLogin = new ReqSmartLogin();
                reqSmartLogin.mobile = phone;
                reqSmartLogin.code = code;

                // The body is the Gson JSON of a ReqSmartLogin carrying the mobile and code
                // fields, posted with the application/json media type.
                String params = new Gson().toJson(reqSmartLogin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(12003, ResetPresenter.class).verifyResetCode(body);

            }

            @Override
            public void onError(List<String> errors) {
                // Only the first message in the error list is shown.
                ToastUtil.showShort(errors.get(0));
            }
        });
        phoneValidator = new Validator();
        phoneValidator.add(Regular.with(edt_phone).required().phone());
        phoneValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {

                phone = edt_phone.getText().toString();

                ReqCode reqCode = new ReqCode();
                reqCode.mobile = phone;

                String params = new Gson().toJson(reqCode);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                getPresenter(12003, ResetPresenter.class).sendResetCode(body);
            }

            @Override
            public void onError(List<String> errors) {
                ToastUtil.showShort(errors.get(0));
            }
        });

        // phoneValidator.validate() is never called elsewhere in this class. The code button and
        // the validator are handed to VerifyCodeUtil, so sending the reset code depends on that
        // helper running it.
        new VerifyCodeUtil().VerifyCode(
                btn_code,
                App.getContext(),
                phoneValidator);

    }


    @OnClick({R.id.tv_smart_login,
            R.id.tv_login,
            R.id.btn_comfirm,
            R.id.btn_comfirm_x})
    void onClick(View view){
        switch (view.getId()) {


            case R.id.tv_login:
                // setBackground exists only from API 16, so on older devices only the panel
                // visibility below changes and the tab colours stay as they were.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v_smart_login.setBackground(getResources().getDrawable(R.color.color_transparent));
                    v_login.setBackground(getResources().getDrawable(R.color.color_FFFC5D3D));
                    tv_login.setTextColor(getResources().getColor(R.color.color_FF4A4A4A));
                    tv_smart_login.setTextColor(getResources().getColor(R.color.color_FFBBBBBB));
                }
                // ll_1 goes with the tv_login tab and ll_2 with tv_smart_login; after either tap
                // exactly one of the two is visible.
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);

                break;
            case R.id.tv_smart_login:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v_smart_login.setBackground(getResources().getDrawable(R.color.color_FFFC5D3D));
                    v_login.setBackground(getResources().getDrawable(R.color.color_transparent));
                    tv_login.setTextColor(getResources().getColor(R.color.color_FFBBBBBB));
                    tv_smart_login.setTextColor(getResources().getColor(R.color.color_FF4A4A4A));
                }
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_comfirm:
                // Only this path sends the verify request, and only after both the phone-number
                // rule and the code rule pass.
                smartLoginValidator.validate();
                break;

            // btn_comfirm_x has no bound field; its tap only opens the in-app web view with a page
            // address passed in the bundle under the weburl key.
            case R.id.btn_comfirm_x:

                Bundle bundle = new Bundle();
                bundle.putString("weburl", "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
                AppIntent.launchAppWebview(bundle);


                break;
        }
    }

    @Override
    public void showSendCodeResult(BaseResponse response) {

    }

    @Override
    public void showCodeResult(RespCode response) {
        token = response.getData().getToken();
        Intent intent = new Intent(this,ResetPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("token",token);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showResetResult(BaseResponse response) {

    }
}
