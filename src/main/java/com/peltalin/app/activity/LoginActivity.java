/*
 * Runs the login screen. Each action builds a JSON request body from the form fields with Gson and
 * passes it to a presenter stored under an integer key, and the presenter's callbacks come back to
 * this same instance. Password, phone-plus-code, guest and WeChat logins all end in shared result
 * handlers. These save the token, user id and IM fields in SPUtils, register the push alias, and
 * then either return a result to the caller or open AppWebActivity. When the screen is launched
 * with the "auth" extra and a saved token, it checks that token first. Presenters and validators
 * are created in initViews, and every click handler depends on them.
 */
package com.peltalin.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.peltalin.app.base.BaseActivity;
import com.peltalin.app.bean.ReqCode;
import com.peltalin.app.bean.ReqFansLogin;
import com.peltalin.app.bean.ReqLogin;
import com.peltalin.app.bean.ReqSmartLogin;
import com.peltalin.app.bean.ReqWechat;
import com.peltalin.app.bean.RespLogin;
import com.peltalin.app.bean.RespMsg;
import com.peltalin.app.contract.MsgRegContract;
import com.peltalin.app.contract.UserContract;
import com.peltalin.app.model.BaseResponse;
import com.peltalin.app.presenter.MsgRegPresenter;
import com.peltalin.app.presenter.UserPresenter;
import com.fairytail.common.util.SPUtils;
import com.fairytail.common.util.ToastUtils;
import com.fairytail.rxbus.RxBus;
import com.fairytail.rxbus.annotation.RxSubscribe;
import com.fairytail.rxbus.util.EventThread;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lansaza.common.base.constant.VerifyCodeUtil;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.MeIntent;
import com.lansaza.validator.Regular;
import com.lansaza.validator.ValidationListener;
import com.lansaza.validator.Validator;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered with ARouter under /me/login so it can be opened by path. It implements five view
 * contracts, so one instance receives the callbacks of every presenter it adds.
 */
@Route(path = "/me/login")
public class LoginActivity extends BaseActivity implements UserContract.ILoginView, MsgRegContract.IMsgRegView,
        UserContract.IValidTokenView, UserContract.IThreeLoginView, UserContract.IFansLoginView {

    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_customerlogin)
    TextView tv_customerlogin;
    @BindView(R.id.phone_code)
    LinearLayout phone_code;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.btn_smart_login)
    Button btn_smart_login;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_smart_login)
    TextView tv_smart_login;
    @BindView(R.id.v_login)
    View v_login;
    @BindView(R.id.v_login_1)
    View v_login_1;
    @BindView(R.id.v_smart_login)
    View v_smart_login;
    @BindView(R.id.v_smart_login_1)
    View v_smart_login_1;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_smart_login)
    LinearLayout ll_smart_login;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Whether edt_pwd shows plain text. It starts false to match the masked field and only the
     * iv_show click handler flips it.
     */
    private boolean passwordVisible;

    /**
     * Three of these validators check edt_phone with the same required-plus-phone rule.
     * smartLoginValidator also requires edt_code.
     */
    private Validator loginValidator;
    private Validator phoneValidator;
    private Validator codeValidator;
    private Validator smartLoginValidator;


    /**
     * True when the caller passed "auth". In that case a successful login hands the token and user
     * id back through setResult instead of opening the main page. It is assigned only in
     * initViews.
     */
    private Boolean authFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Lets close() receive bus events. The matching unregister is in onDestroy.
        RxBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            authFlag = intent.getBooleanExtra("auth", false);
        }
        // The token is checked only on an auth launch with a non-empty saved token. Key 11006 is
        // added only here, so showTokenResult and showTokenError can only fire in this case.
        if (authFlag) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token", ""))) {
                addPresenter(11006, new UserPresenter(context, 11006))
                        .addView(11006, this);
                getPresenter(11006, UserPresenter.class).validateToken();
            }
        }

        SPUtils.getInstance().put("welcome", 1);

        // Each presenter is stored under a number and fetched later by the same number and class.
        // 11001 serves password login, code login and both code requests, 11004 serves WeChat,
        // 11005 serves guest login and 14001 serves push registration.
        addPresenter(11001, new UserPresenter(context, 11001))
                .addView(11001, this);
        addPresenter(11004, new UserPresenter(context, 11004))
                .addView(11004, this);
        // Placed after key 11004 is added because a restored auth result is forwarded to
        // wechatAuthListener, which looks that presenter up.
        initUmengAuth(savedInstanceState);
        //游客登陆
        addPresenter(11005, new UserPresenter(context, 11005))
                .addView(11005, this);
        addPresenter(14001, new MsgRegPresenter(context, 14001))
                .addView(14001, this);
        phoneValidator = new Validator();
        phoneValidator.add(Regular.with(edt_phone)
                .required().phone());
        phoneValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {
                // Builds the same ReqCode request as codeValidator, except voice is true here and
                // false there. Both go to smartLogin on key 11001.
                String phone = edt_phone.getText().toString();
                ReqCode reqCode = new ReqCode();
                reqCode.mobile = phone;
                reqCode.voice = true;
                Gson gson = new Gson();
                String reqJson = gson.toJson(reqCode);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqJson);
                getPresenter(11001, UserPresenter.class).smartLogin(body);
            }

            @Override
            public void onError(List<String> errorList) {
                // Only the first failed rule's message is shown, so the user sees one problem at a
                // time.
                ToastUtils.showLong(errorList.get(0));
            }
        });
        // Parsed as HTML so the two agreement titles render in the given colour.
        tv_policy.setText(fromHtml("注册及登录表示您已阅读，并同意以下协议 <font color=#3C2EB5> 《隐私协议》<font/> <font color=#3C2EB5> 《用户协议》<font/>"));
        // A tap anywhere on this text opens the same agreement page, whichever title the user
        // touched.
        tv_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl",
                        "https://portal.example/#/agreement?platform=android");
                AppIntent.launchAppWebview(bundle);
            }
        });


        loginValidator = new Validator();
        smartLoginValidator = new Validator();
        loginValidator.add(Regular.with(edt_username)
                .required());
        loginValidator.add(Regular.with(edt_pwd)
                .required());
        loginValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {
                // Both fields are only checked for being non-empty. Their text goes into ReqLogin
                // as typed.
                String username = edt_username.getText().toString();
                String pwd = edt_pwd.getText().toString();
                ReqLogin reqLogin = new ReqLogin();
                reqLogin.username = username;
                reqLogin.password = pwd;
                Gson gson = new Gson();
                String reqLoginJson = gson.toJson(reqLogin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqLoginJson);
                getPresenter(11001, UserPresenter.class).passwordLogin(body);
            }

            @Override
            public void onError(List<String> errorList) {
                ToastUtils.showLong(errorList.get(0));
            }
        });
        // Switches the password field between plain and masked display and swaps the eye icon to
        // match. The text itself is not changed.
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passwordVisible) {
                    passwordVisible = true;
                    iv_show.setImageResource(R.drawable._me_icon_redeye);
                    edt_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordVisible = false;
                    iv_show.setImageResource(R.drawable._me_icon_eye);
                    edt_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        /** wechat**/
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the WeChat OAuth flow. The result reaches wechatAuthListener directly, or
                // through initUmengAuth if the activity was recreated in the meantime.
                UMShareAPI.get(LoginActivity.this)
                        .doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, wechatAuthListener);
            }
        });
        tv_customerlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeIntent.startCustomerLogin();
            }
        });
        // Tapping this row runs phoneValidator, so the request with voice true is sent only for a
        // number that passes the phone rule.
        phone_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneValidator.validate();
            }
        });

        smartLoginValidator.add(Regular.with(edt_phone)
                .required().phone());
        smartLoginValidator.add(Regular.with(edt_code)
                .required());
        smartLoginValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {
                // Sends the phone number and the typed code as ReqSmartLogin to codeLogin. The
                // response comes back through showLoginResult's contract.
                String phone = edt_phone.getText().toString();
                String code = edt_code.getText().toString();
                ReqSmartLogin reqLogin = new ReqSmartLogin();
                reqLogin.mobile = phone;
                reqLogin.code = code;
                Gson gson = new Gson();
                String reqLoginJson = gson.toJson(reqLogin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqLoginJson);
                getPresenter(11001, UserPresenter.class).codeLogin(body);
            }

            @Override
            public void onError(List<String> errorList) {
                ToastUtils.showLong(errorList.get(0));
            }
        });
        codeValidator = new Validator();
        codeValidator.add(Regular.with(edt_phone)
                .required().phone());
        codeValidator.setValidatorListener(new ValidationListener() {
            @Override
            public void onSuccess() {
                String phone = edt_phone.getText().toString();
                ReqCode reqCode = new ReqCode();
                reqCode.mobile = phone;
                reqCode.voice = false;
                Gson gson = new Gson();
                String reqJson = gson.toJson(reqCode);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqJson);
                getPresenter(11001, UserPresenter.class).smartLogin(body);
            }

            @Override
            public void onError(List<String> errorList) {
                ToastUtils.showLong(errorList.get(0));
            }
        });

        // codeValidator is handed to VerifyCodeUtil together with btn_code. Nothing in this class
        // calls codeValidator.validate() itself.
        VerifyCodeUtil verifyCodeUtil = new VerifyCodeUtil();
        verifyCodeUtil.VerifyCode(btn_code, this, codeValidator);
    }

    /**
     * Asks UMShareAPI for an auth result kept in savedInstanceState and forwards a completed one
     * to wechatAuthListener, so a WeChat login can still finish after the activity is recreated.
     * Errors and cancels are ignored, and the isInstall result is discarded.
     */
    private void initUmengAuth(Bundle savedInstanceState) {
        UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                wechatAuthListener.onComplete(share_media, i, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Handles the ButterKnife-bound clicks. The two login buttons run their validators, the guest
     * row logs in at once, register and reset open web pages, and the two tabs swap the visible
     * form and the highlighted tab.
     */
    @OnClick(value = {R.id.btn_login, R.id.tv_register,
            R.id.tv_reset, R.id.ll_youke, R.id.tv_login,
            R.id.btn_smart_login, R.id.tv_smart_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                loginValidator.validate();
                break;
            case R.id.ll_youke:
                ReqFansLogin reqFansLogin = new ReqFansLogin();
                // The guest id is the current time in milliseconds followed by a fixed suffix. For
                // example, a clock value of 12345 gives "12345zkld", and two taps in the same
                // millisecond give the same id.
                reqFansLogin.uuid = System.currentTimeMillis() + "zkld";
                Gson gsonFans = new Gson();
                String reqFansJson = gsonFans.toJson(reqFansLogin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqFansJson);
                getPresenter(11005, UserPresenter.class).fansLogin(body);
                break;
            case R.id.tv_register:
                Bundle bundle = new Bundle();
                bundle.putString("weburl",
                        "https://portal.example/#/register?platform=android");
                AppIntent.openWebWithContext(bundle, this);
                break;
            case R.id.tv_reset:
                Bundle bundle2 = new Bundle();
                bundle2.putString("weburl",
                        "https://portal.example/#/findpassword?platform=android");
                AppIntent.openWebWithContext(bundle2, this);
                // Unlike register, reset also finishes this screen, so backing out of the web page
                // does not return here.
                finish();
                break;
            case R.id.tv_login:
                // The tab colours and underlines change only on API 16 and above. The form switch
                // below happens on all versions.
                if (Build.VERSION.SDK_INT >= 16) {
                    tv_login.setTextColor(getResources().getColor(R.color.color_FF609FE8));
                    tv_smart_login.setTextColor(getResources().getColor(R.color.color_FF818181));
                    v_login_1.setVisibility(View.GONE);
                    v_login.setVisibility(View.VISIBLE);
                    v_smart_login_1.setVisibility(View.GONE);
                    v_smart_login.setVisibility(View.VISIBLE);
                }
                ll_login.setVisibility(View.VISIBLE);
                ll_smart_login.setVisibility(View.GONE);
                break;
            case R.id.btn_smart_login:
                smartLoginValidator.validate();
                break;
            case R.id.tv_smart_login:
                // Mirror of the tv_login case: same API 16 check, with colours and visibility
                // reversed.
                if (Build.VERSION.SDK_INT >= 16) {
                    tv_login.setTextColor(getResources().getColor(R.color.color_FF818181));
                    tv_smart_login.setTextColor(getResources().getColor(R.color.color_FF609FE8));
                    v_login_1.setVisibility(View.VISIBLE);
                    v_login.setVisibility(View.GONE);
                    v_smart_login_1.setVisibility(View.VISIBLE);
                    v_smart_login.setVisibility(View.GONE);
                }
                ll_login.setVisibility(View.GONE);
                ll_smart_login.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showRegisterStepResult(BaseResponse response) {

    }

    /**
     * Codes below 400 show a fixed success toast; any other code shows the server's message.
     */
    @Override
    public void showLoginStatus(BaseResponse response) {
        if (response.getCode() < 400) {
            ToastUtils.showShort("发送成功");
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }

    /**
     * Shared result path for password, code and guest logins. On a code below 400 it saves the
     * session, registers push and toasts success. It then either returns to the caller on an auth
     * launch or routes, in this order, to a forced-password page, a forced pay-password page, or
     * AppWebActivity. The pay-password page is reached only when forcePassword is not 1.
     */
    @Override
    public void showLoginResult(RespLogin respLogin) {
        if (respLogin.getCode() < 400) {
            /** 登录成功存数据**/
            SPUtils.getInstance().put("token",
                    respLogin.getData().getToken());
            SPUtils.getInstance().put("userid", respLogin.getData().getId());
            SPUtils.getInstance().put("imId",
                    respLogin.getData().getImId());
            SPUtils.getInstance().put("imSign",
                    respLogin.getData().getImSign());

            // Runs after the SPUtils writes, but registerPush takes the id from respLogin, not
            // from storage.
            registerPush(respLogin);
            ToastUtils.showShort("登录成功");
            if (authFlag) {
                setResultAndFinish();
                return;
            }
            // This branch runs only when forcePassword equals 1, so the query it builds always
            // carries forcePassword=1. The same holds for forcePayPassword below.
            if (respLogin.getData().getForcePassword() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl",
                        "https://portal.example/#/perfectpass?forcePassword="
                                + respLogin.getData().getForcePassword());
                AppIntent.openWebWithContext(bundle, this);
                finish();
            } else if (respLogin.getData().getForcePayPassword() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl",
                        "https://portal.example/#/perfectpass?forcePayPassword="
                                + respLogin.getData().getForcePayPassword());
                AppIntent.openWebWithContext(bundle, this);
                finish();
            } else {
                Intent intent = new Intent(this, AppWebActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils.showShort(respLogin.getMsg());
        }
    }

    /**
     * Sets the push client's alias to the user id, then sends the alias, platform 0 and the
     * device's push registration id to the server through key 14001.
     */
    private void registerPush(RespLogin respLogin) {
        MiPushClient.setAlias(this, String.valueOf(respLogin.getData().getId()), null);
        RespMsg msg = new RespMsg();
        msg.alias = respLogin.getData().getId();
        msg.platform = 0;
        msg.regId = MiPushClient.getRegId(this);
        Gson gson = new Gson();
        String reqMsgJson = gson.toJson(msg);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqMsgJson);
        getPresenter(14001, MsgRegPresenter.class).submitRegister(body);
    }

    @Override
    public void showRegisterResult(BaseResponse response) {
    }

    /**
     * Returns the token and user id read back from SPUtils, not from a response, as RESULT_OK
     * extras, with userid defaulting to 0. This lets both the login handlers and the token check
     * share it.
     */
    private void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("token", SPUtils.getInstance().getString("token", ""));
        intent.putExtra("userid", SPUtils.getInstance().getLong("userid", 0));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Status 0 shows a fixed account-or-password message first. msg is then shown for every
     * status, including 0.
     */
    @Override
    public void showLoginError(String msg, int statusCode) {
        if (statusCode == 0) {
            ToastUtils.showShort("账号不存在或密码错误");
        }
        ToastUtils.showShort(msg);
    }

    /**
     * Undoes the RxBus registration from initViews and releases the UMShareAPI resources held for
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * Runs on the main thread and finishes the screen only for flag 10201. Any other int posted on
     * the bus is ignored.
     */
    @RxSubscribe(thread = EventThread.MAIN)
    public void close(int flag) {
        if (flag == 10201) {
            finish();
        }
    }

    /**
     * Turns a completed WeChat OAuth into a third-party login request on key 11004. Errors and
     * cancels do nothing, so the user sees no message for them.
     */
    UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String token = map.get("access_token");
            String openId = map.get("openid");
            String unionId = map.get("unionid");
            // open_id and unionid are saved before the server has answered. unionid is stored but
            // not put into the request.
            SPUtils.getInstance().put("open_id", openId);
            SPUtils.getInstance().put("unionid", unionId);
            ReqWechat reqWechat = new ReqWechat();
            reqWechat.access_token = token;
            reqWechat.open_id = openId;
            reqWechat.type = "wechat";
            Gson gson = new Gson();
            String reqWechatJson = gson.toJson(reqWechat);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqWechatJson);
            getPresenter(11004, UserPresenter.class).threeLogin(body);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * UMShareAPI needs the activity result to deliver the OAuth callback started from the
     * ll_wechat handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saving UMShareAPI state here is what allows fetchAuthResultWithBundle in initUmengAuth to
     * recover a pending result.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Shows the server message for every failed WeChat login, whatever the status.
     */
    @Override
    public void showThreeLoginError(String msg, int statusCode) {
        ToastUtils.showShort(msg);
    }

    /**
     * Stricter than showLoginResult: only code 200 with non-null data counts as success. Push
     * registration happens before the session is saved, and the forced-password checks are
     * skipped, so the user goes straight to AppWebActivity or back to the caller.
     */
    @Override
    public void showThreeLoginResult(RespLogin respLogin) {
        if (respLogin.getCode() != 200) {
            ToastUtils.showShort(respLogin.getMsg());
            return;
        }
        if (respLogin.getData() == null) {
            ToastUtils.showShort("登录失败，请重新登录");
            return;
        }
        RespMsg msg = new RespMsg();
        msg.alias = respLogin.getData().getId();
        msg.platform = 0;
        msg.regId = MiPushClient.getRegId(this);
        MiPushClient.setAlias(this, String.valueOf(respLogin.getData().getId()), null);
        Gson gson = new Gson();
        String reqMsgJson = gson.toJson(msg);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqMsgJson);
        getPresenter(14001, MsgRegPresenter.class).submitRegister(body);
        SPUtils.getInstance().put("token",
                respLogin.getData().getToken());
        SPUtils.getInstance().put("userid", respLogin.getData().getId());
        SPUtils.getInstance().put("imId",
                respLogin.getData().getImId());
        SPUtils.getInstance().put("imSign",
                respLogin.getData().getImSign());
        if (authFlag) {
            setResultAndFinish();
            return;
        }
        Intent intent = new Intent(this, AppWebActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Uses the overload that takes a flag from API 24 and the deprecated one below that.
     * FROM_HTML_MODE_LEGACY keeps the older parsing, so both branches render the same text.
     */
    @SuppressWarnings("deprecation")
    private Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    /**
     * Any code other than 401 is taken as a valid token and the saved session goes straight back
     * to the caller. A 401 clears the token and leaves the login form open.
     */
    @Override
    public void showTokenResult(BaseResponse response) {
        if (response.getCode() != 401) {
            setResultAndFinish();
            return;
        }
        SPUtils.getInstance().put("token", "");
    }

    /**
     * A failed check also clears the saved token, so a later auth launch skips validation until a
     * new login stores one.
     */
    @Override
    public void showTokenError(String msg, int code) {
        SPUtils.getInstance().put("token", "");
    }

    /**
     * Guest login failures are ignored and show no message.
     */
    @Override
    public void showFansLoginError(String msg, int status) {
    }

    /**
     * Guest logins reuse showLoginResult, including its forced-password routing and the return to
     * the caller on auth launches.
     */
    @Override
    public void showFansLoginResult(RespLogin respLogin) {
        showLoginResult(respLogin);
    }
}
