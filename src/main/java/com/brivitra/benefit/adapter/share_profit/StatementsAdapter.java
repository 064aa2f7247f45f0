/*
 * Shows order statements, one row per goods record, with the goods image, order number, time,
 * name, amount, quantity and three payment lines. The image URL is loaded as given when it is
 * absolute and is prefixed with a fixed host otherwise. The payment text chooses between three
 * layouts.
 */
package com.brivitra.benefit.adapter.share_profit;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.performance_query.RespGoods;
import com.lansaza.common.base.utils.ZkldMoneyUtil;

import java.util.ArrayList;

public class StatementsAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {

    public StatementsAdapter(ArrayList<Object> dataList) {
        super(R.layout.item_shareprofitgoods,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemm) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable._benefit_icon_goods);
        // The list is typed as Object, but each element must be a RespGoods.DataBean, or this cast
        // throws ClassCastException.
        RespGoods.DataBean item = (RespGoods.DataBean) itemm;
        ImageView iv_good = helper.getView(R.id.iv_goods);
        // getUrl() must not be null. A URL starting with "http:" or "https:" is loaded unchanged.
        // Any other value, such as "img/a.png", has the host prefix added in front of it.
        if (item.getUrl().startsWith("http:")||item.getUrl().startsWith("https:")){
            Glide.with(mContext)
                    .load(item.getUrl())
                    .apply(options)
                    .into(iv_good);
        }else {
            Glide.with(mContext)
                    .load("http://oss.assets.example/"+item.getUrl())
                    .apply(options)
                    .into(iv_good);
        }
        helper.setText(R.id.tv_order,"订单编号："+item.getOrderId());
        helper.setText(R.id.tv_time,item.getAddtime());
        // A null goods payment shows "0.00" and the quantity. A payment string that contains the
        // token checked below instead labels the name and amount as prepayment fields and clears
        // the quantity. Any other string shows the plain name, amount and quantity.
        if (item.getGoodsPay()!=null){
            if (item.getGoodsPay().contains("麦宝")){
                helper.setText(R.id.tv_goodname,"预付货款类别: "+item.getGoodsname());
                helper.setText(R.id.tv_monery,"预付货款金额: "+item.getGoodsPay());
                helper.setText(R.id.tv_num,"");
            }else {
                helper.setText(R.id.tv_goodname,item.getGoodsname());
                helper.setText(R.id.tv_monery,item.getGoodsPay());
                helper.setText(R.id.tv_num,"数量 x"+item.getGoodsnum());
            }
        }else {
            helper.setText(R.id.tv_goodname,item.getGoodsname());
            helper.setText(R.id.tv_monery,"0.00");
            helper.setText(R.id.tv_num,"数量 x"+item.getGoodsnum());
        }
        // Each payment line puts a grey label, built as an HTML font tag, in front of the amount
        // formatted by the money utility.
        helper.setText(R.id.tv_tongbaoPay, fromHtml("<font color='#FF4A4A4A'>通宝支付</font> " + ZkldMoneyUtil.formatMoney(item.getTongbaoPay())));
        helper.setText(R.id.tv_cashPayPay, fromHtml("<font color='#FF4A4A4A'>现金支付</font> " + ZkldMoneyUtil.formatMoney(item.getCashPay())));
        helper.setText(R.id.tv_eduPayPay, fromHtml("<font color='#FF4A4A4A'>额度支付</font> " + ZkldMoneyUtil.formatMoney(item.getEduPay())));
    }

    /**
     * On API N and later, the two-argument fromHtml is called in legacy mode. Older releases use
     * the single-argument form.
     */
    private Spanned fromHtml(String html) {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }
}
