/*
 * Screen for sending a packet paid from the user's tongbao balance: a one-person packet when the
 * intent's "id" extra is 1 or absent, or a group packet otherwise. A send click runs a chain of
 * asynchronous steps, each started in the previous step's callback: pay-password existence check,
 * then local validation and the PayFragment keypad, then password auth, then order creation, then
 * payment, then the send request. Each step goes through its own PacketPresenter, registered under
 * a numeric key in initView. Shared fields carry state between callbacks: the balance, the packet
 * type and count, the auth random value and the order id.
 */
package com.brivitra.jksh.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivitra.jksh.R;
import com.brivitra.jksh.contract.PacketContract;
import com.brivitra.jksh.model.AuthPwd;
import com.brivitra.jksh.model.CheckPassword;
import com.brivitra.jksh.model.Order;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.Pay;
import com.brivitra.jksh.model.RepAuth;
import com.brivitra.jksh.model.RepOrder;
import com.brivitra.jksh.model.RepPay;
import com.brivitra.jksh.model.RepSendPacket;
import com.brivitra.jksh.model.TongBao;
import com.brivitra.jksh.presenter.PacketPresenter;
import com.brivitra.jksh.ui.pay.PayFragment;
import com.brivitra.jksh.ui.pay.PayPwdView;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.rxhttp.utils.SPUtils;
import com.lansaza.rxhttp.utils.ToastUtil;
import com.lansaza.view.dialog.ZKLDDialogSure;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/jksh/redp")
public class SendRedPActivity extends BaseActivity implements PacketContract.ISendPacket, PacketContract.IGetTongBao, PacketContract.IPay, PacketContract.IAuthPwd, PayPwdView.InputCallBack, PacketContract.IInitOrder,PacketContract.ICheckPassword{
    @BindView(R.id.tv_redp_tb)
    TextView tv_redp_tb;
    @BindView(R.id.edt_envelope)
    EditText edt_envelope;
    @BindView(R.id.edit_tb)
    EditText edit_tb;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_gtb)
    TextView tv_gtb;
    @BindView(R.id.ll_group)
    RelativeLayout ll_group;
    @BindView(R.id.edit_count)
    EditText edit_count;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_tb_t)
    TextView tv_tb_t;
    @BindView(R.id.tv_gtb_)
    TextView tv_gtb_;
    /**
     * SharedPreferences key. Once it holds true, send clicks skip the server check for an existing
     * pay password and go straight to submitPay.
     */
    public static final String PAY_PWD_KEY = "isPayPwd";

    /**
     * Created fresh on each submitPay. The auth, order and send callbacks dismiss or clear it, so
     * they expect submitPay to have run first.
     */
    private PayFragment payFragment;

    private Packet packet;
    /**
     * Available balance from onGetTongBao. It stays 0.0 until that reply arrives, so submitPay's
     * balance check rejects every positive amount before then.
     */
    private double money;
    /**
     * Taken from the intent in initView. Any value above 1 switches the screen to group mode, and
     * it is sent as the order's groupId.
     */
    private long groupId=1;
    private ZKLDDialogSure dialog;
    /**
     * Id returned by order creation. Each send click resets it to 0, and it is read again by onPay
     * to build the send request.
     */
    private long orderId;
    /**
     * Kept from a successful password auth and passed into the pay request in onInitOrder.
     */
    private String randomValue;
    /**
     * 1 or 2 in group mode, toggled by tv_gtb_; 3 for a single packet. Only type 2 multiplies the
     * entered amount by the count for the total, the balance check and the pay amount.
     */
    private int type;
    /**
     * Stays 1 for a single packet. In group mode submitPay overwrites it with the validated count.
     */
    private int size=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_redp;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is missing, which selects single mode.
        groupId=getIntent().getLongExtra("id",1);
        if(groupId>1){
            type=1;//拼手气
            tv_tb_t.setText("总金额");
            tv_count.setVisibility(View.VISIBLE);
            tv_gtb.setVisibility(View.VISIBLE);
            tv_gtb_.setVisibility(View.VISIBLE);
            ll_group.setVisibility(View.VISIBLE);
        }else{
            tv_tb_t.setText("金额");
            type=3;
        }
        dialog=new ZKLDDialogSure(this);
        dialog.getCancelView().setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each PacketPresenter is bound to one numeric key, and the key names the callback chain
        // step it serves: 5011 check password, 5007 auth, 5008 init order, 5006 pay, 5003 send,
        // 5005 balance.
        addPresenter(5006, new PacketPresenter(this, 5006)).attachView(5006, this);
        addPresenter(5008, new PacketPresenter(this, 5008)).attachView(5008,this);
        addPresenter(5007, new PacketPresenter(this, 5007)).attachView(5007, this);
        addPresenter(5005, new PacketPresenter(this, 5005)).attachView(5005, this);
        // The balance request goes out right after 5005 is registered, so the balance can arrive
        // before the user submits.
        getPresenter(5005,PacketPresenter.class).getTongBao(1);
        addPresenter(5003, new PacketPresenter(this, 5003)).attachView(5003, this);
        addPresenter(5011, new PacketPresenter(this, 5011)).attachView(5011, this);

         /*设置输入框输出的格式和内容*/
              /*1、不能输入小数点开头*/
              /*2、小数点后最多能输入两位*/
        edit_tb.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead.
                if (source.equals(".") && dest.toString().length() == 0)//第一位是点
                    return "0.";
                if (dest.toString().contains(".")) {//已有小数点
                    int index = dest.toString().indexOf(".");
                    // The substring from the dot includes the dot, so length 3 means two decimals
                    // are already there. For example, with "12.34" present, a typed "5" sees ".34"
                    // and is rejected by returning "". Returning null accepts the input unchanged.
                    if (dest.toString().substring(index).length() == 3)//输入小数点的后面二位
                        return "";
                }
                return null;
            }
        }});

        // Limits the count to five characters; submitPay separately rejects counts above 100.
        edit_count.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The total mirrors the amount, and in type 2 it is amount × count, e.g. 1.5 × 4
                // shows 6.00. In type 2 with no count yet, the total label is left as it was.
                // setSelection keeps the cursor at the end after each edit.
                if (!TextUtils.isEmpty(s.toString())) {
                    if(type==2){
                        if (!TextUtils.isEmpty(edit_count.getText().toString())){
                            tv_redp_tb.setText(ZkldMoneyUtil.formatMoney(Double.parseDouble(s.toString())*Integer.parseInt(edit_count.getText().toString())));
                            edit_tb.setSelection(s.toString().length());
                        }
                    }else{
                        tv_redp_tb.setText(ZkldMoneyUtil.formatMoney(Double.parseDouble(s.toString())));
                        edit_tb.setSelection(s.toString().length());
                    }
                }else{
                    tv_redp_tb.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Recomputes the type 2 total when the count changes. It is attached only while type is 2:
        // it is added when switching to type 2 and removed when switching back, so type 1 ignores
        // count edits for the total.
        TextWatcher countTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if(type==2 && !TextUtils.isEmpty(edit_tb.getText().toString())) {
                        tv_redp_tb.setText(ZkldMoneyUtil.formatMoney(Double.parseDouble(edit_tb.getText().toString()) * Integer.parseInt(s.toString())));
                        edit_count.setSelection(s.toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tv_gtb.setText("*当前为拼手气红包，点击改为");
        tv_gtb_.setText("普通红包");
        tv_gtb_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two group types. Both branches recompute the total
                // immediately so the label matches the new rule without waiting for another edit.
                if(type==1){
                    type=2;
                    tv_tb_t.setText("单个金额");
                    if(!TextUtils.isEmpty(edit_tb.getText().toString()) && !TextUtils.isEmpty(edit_count.getText().toString())) {
                        tv_redp_tb.setText(ZkldMoneyUtil.formatMoney(Double.parseDouble(edit_tb.getText().toString()) * Integer.parseInt(edit_count.getText().toString())));
                        edit_tb.setSelection(edit_tb.getText().toString().length());
                    }
                    edit_count.addTextChangedListener(countTextWatcher);
                    tv_gtb.setText("*当前为普通红包，点击改为");
                    tv_gtb_.setText("拼手气红包");
                }else{
                    type=1;
                    tv_tb_t.setText("总金额");
                    if(!TextUtils.isEmpty(edit_tb.getText().toString())) {
                        tv_redp_tb.setText(ZkldMoneyUtil.formatMoney(Double.parseDouble(edit_tb.getText().toString())));
                        edit_tb.setSelection(edit_tb.getText().toString().length());
                    }
                    edit_count.removeTextChangedListener(countTextWatcher);
                    tv_gtb.setText(fromHtml("*当前为拼手气红包，点击改为"));
                    tv_gtb_.setText("普通红包");
                }
            }
        });
        edit_tb.addTextChangedListener(textWatcher);
        tv_redp_tb.setText("0.00");

        // throttleFirst drops repeat clicks within 2 seconds, which keeps a double tap from
        // starting two chains.
        RxView.clicks(btn_send).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                orderId=0L;
                if (!SPUtils.get(PAY_PWD_KEY, false)) {
                    getPresenter(5011,PacketPresenter.class).checkPassword();
                }else{
                    submitPay();
                }
            }
        });
    }

    @Override
    public void onSendPacket(Packet packet) {
        // Only a code below 400 with non-null data completes the flow. The packet data goes back
        // to the caller as the "packet" extra with RESULT_OK. A successful code with null data
        // does nothing.
        if (packet.getCode() < 400) {
            if(packet.getData()!=null){
                this.packet=packet;
                payFragment.dismiss();
                Intent intent=new Intent();
                intent.putExtra("packet",this.packet.getData());
                setResult(RESULT_OK,intent);
                finish();
            }
        } else {
            ToastUtil.show(packet.getMsg());
        }
    }

    @Override
    public void onGetTongBao(TongBao tongBao) {
        // The balance is both stored for validation and shown twice in the hint, once as the
        // balance and once as the upper limit.
        if (tongBao.getData() != null && tongBao.getData().getTongbaoAccount() != null) {
            money = tongBao.getData().getTongbaoAccount().getAvailableBalance();
            tv_tb.setText(fromHtml("*当前通宝账户余额为<font color='#FFCA6148'>" + tongBao.getData().getTongbaoAccount().getAvailableBalance() +
                    "</font>，总数额不可超出<font color='#FFCA6148'>" + tongBao.getData().getTongbaoAccount().getAvailableBalance() + "</font>"));
        }
    }

    @Override
    public void onPay(Pay pay) {
        if(pay.getCode()<400){
            // A successful code with a false data flag counts as a failed payment. Only true moves
            // on to send the packet for the current orderId.
            if(pay.isData()){
                RepSendPacket repSendPacket=new RepSendPacket();
                repSendPacket.orderId=orderId;//orderId
                String route = new Gson().toJson(repSendPacket);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
                getPresenter(5003,PacketPresenter.class).sendPacket(body);
            }else{
                ToastUtil.show("支付失败,请重新支付");
            }
        }else {
            ToastUtil.show(pay.getMsg());
        }
    }

    @Override
    public void onAuthPwd(AuthPwd authPwd) {
        if(authPwd.getCode()<400){
            // Failures from missing data or a non-positive amount go to the else branch, which
            // shows a toast and dismisses the keypad. A response code of 400 or more does nothing
            // here.
            if(authPwd.getData()!=null && Double.parseDouble(edit_tb.getText().toString())>0){
                if(authPwd.getData().isResult()){
                    randomValue=authPwd.getData().getRandomValue();
                    RepOrder repGetOrder=new RepOrder();
                    // The order carries the current type and size. For a blank envelope text the
                    // default packet name is kept.
                    repGetOrder.groupId=groupId;
                    repGetOrder.type=type;
                    repGetOrder.packetName="恭喜发财";
                    if(!TextUtils.isEmpty(edt_envelope.getText().toString())){
                        repGetOrder.packetName=edt_envelope.getText().toString();
                    }
                    repGetOrder.money=Double.parseDouble(edit_tb.getText().toString());
                    repGetOrder.remainMoney=Double.parseDouble(edit_tb.getText().toString());
                    repGetOrder.size=size;
                    repGetOrder.remainSize=size;
                    String route = new Gson().toJson(repGetOrder);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
                    getPresenter(5008,PacketPresenter.class).initOrder(body);
                }else{
                    // Up to three errors clear the keypad for another try. Past three, the keypad
                    // closes and the dialog's confirm button opens a web page for password
                    // recovery.
                    if(authPwd.getData().getPasswordErrorTimes()<=3){
                        ToastUtil.show("密码输入错误,请重新输入");
                        payFragment.clearInput();
                    }else{
                        payFragment.dismiss();
                        dialog.setContent("密码输入错误超过三次，请找回密码");
                        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle();
                                bundle.putString("weburl","https://pay.example/#/findpasswordpay?platform=android");
                                AppIntent.launchAppWebview(bundle);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }else{
                ToastUtil.show("支付失败");
                payFragment.dismiss();
            }
        }
    }

    /**
     * Validates, in order: non-empty amount, non-zero amount, then in group mode a count in
     * 1..100, then the balance. Only then does it open the keypad. For example, with a balance of
     * 50, type 2, amount 10 and count 6, the total of 60 exceeds 50 and it stops with a toast.
     */
    public void submitPay() {
        if (!TextUtils.isEmpty(edit_tb.getText().toString())) {
            if(Double.parseDouble(edit_tb.getText().toString())==0){
                ToastUtil.show("输入总金额不能为0");
                return;
            }
            if(groupId>1){
                if(TextUtils.isEmpty(edit_count.getText().toString()) || Integer.parseInt(edit_count.getText().toString())<=0){
                    ToastUtil.show("输入个数不能为0");
                    return;
                }
                if(Integer.parseInt(edit_count.getText().toString())>100){
                    ToastUtil.show("输入个数不能超过100");
                    return;
                }
                // size is updated only after both count checks pass.
                size=Integer.parseInt(edit_count.getText().toString());
            }
            if(type==2){
                if(money<Double.parseDouble(edit_tb.getText().toString())*Integer.parseInt(edit_count.getText().toString())){
                    ToastUtil.show("输入总金额不能超过通宝账户余额");
                    return;
                }
            }else{
                if(money<Double.parseDouble(edit_tb.getText().toString())){
                    ToastUtil.show("输入总金额不能超过通宝账户余额");
                    return;
                }
            }
            Bundle bundle = new Bundle();
            // extra_title tells PayFragment group (2) or single (1). extra_content is the total to
            // display, amount × count for type 2.
            if(groupId>1){
                bundle.putInt("extra_title", 2);
            }else{
                bundle.putInt("extra_title", 1);
            }
            if(type==2){
                bundle.putString("extra_content", String.valueOf(Double.parseDouble(edit_tb.getText().toString())*Integer.parseInt(edit_count.getText().toString())));
            }else{
                bundle.putString("extra_content", edit_tb.getText().toString());
            }

            payFragment = new PayFragment();
            payFragment.setArguments(bundle);
            payFragment.setInputCallBack(this);
            payFragment.show(getSupportFragmentManager(), "Pay");
        } else {
            ToastUtil.show("请输入金额");
        }
    }

    @Override
    public void onAuthFinish() {
        payFragment.dismiss();
    }

    @Override
    public void onPasswordComplete(String password) {
        // The keypad's entered password is posted as JSON for server-side auth; the reply arrives
        // in onAuthPwd.
        RepAuth repAuth=new RepAuth();
        repAuth.password=password;
        String route = new Gson().toJson(repAuth);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
        getPresenter(5007,PacketPresenter.class).authPwd(body);
    }

    @Override
    public void onInitOrder(Order order) {
        // Unlike the other callbacks, this accepts a code of 400 as well, and it treats an order
        // id of 0 as failure.
        if(order.getCode()<=400 && order.getData()!=0){
            orderId=order.getData();
            RepPay repPay=new RepPay();
            repPay.orderIds=orderId;//orderId
            // Only the tongbao input carries money. It uses the same total rule as submitPay, and
            // the randomValue from the auth step goes along with it.
            repPay.eduAccountInput=0;
            repPay.maibaoAccountInput=0;
            if(type==2){
                repPay.tongbaoAccountInput=Double.parseDouble(edit_tb.getText().toString())*Integer.parseInt(edit_count.getText().toString());
            }else{
                repPay.tongbaoAccountInput=Double.parseDouble(edit_tb.getText().toString());
            }
            repPay.xianjinAccountInput=0;
            repPay.payWay=1;
            repPay.randomValue=randomValue;
            String route = new Gson().toJson(repPay);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), route);
            getPresenter(5006,PacketPresenter.class).pay(body);
        }else {
            ToastUtil.show("发送红包失败");
        }
    }

    @Override
    public void onCheckPassword(CheckPassword checkPassword) {
        if(checkPassword.getCode()<400){
            // A value of 0 opens a dialog linking to the password setup page and ends the chain.
            // Otherwise the flag is saved so later clicks skip this request, and validation
            // continues.
            if(checkPassword.getData().getHasPayPassword()==0){
                dialog.setContent("您没有设置支付密码，请设置支付密码");
                dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("weburl","https://pay.example/#/setpaypsd?platform=android");
                        AppIntent.launchAppWebview(bundle);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }else{
                SPUtils.put(PAY_PWD_KEY, true);
                submitPay();
            }
        }
    }


    @SuppressWarnings("deprecation")
    private Spanned fromHtml(String source) {
        Spanned result;
        // API 24 added the flags overload. Older versions fall back to the deprecated
        // single-argument form, hence the suppression.
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(source);
        }
        return result;
    }
}
