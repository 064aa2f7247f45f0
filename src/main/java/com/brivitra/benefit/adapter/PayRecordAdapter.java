/*
 * Shows pay records in two row layouts, built from PayRecordItems.getItems(): view type 1 uses
 * item_payrecord1 and type 2 uses item_payrecord2. A type-1 row writes its time, pay and income
 * texts and then falls into the type-2 code. That code fills the order number, pay time, amount
 * and a coloured status when itemTwo has an order number.
 */
package com.brivitra.benefit.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.PayRecordItems;

public class PayRecordAdapter extends BaseMultiItemQuickAdapter {


    public PayRecordAdapter() {
        super(PayRecordItems.getItems());
        // Registered in the constructor so the base adapter can map each item's type to its layout
        // before any row is created.
        addItemType(1, R.layout.item_payrecord1);
        addItemType(2, R.layout.item_payrecord2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPayRecord(helper, (PayRecordItems) item);
    }

    /**
     * The case is taken from the holder's view type, not from the bean, so it matches the layout
     * that was inflated.
     */
    protected void bindPayRecord(BaseViewHolder helper, PayRecordItems bean) {
        switch (helper.getItemViewType()) {
            case 1:
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_pay = helper.getView(R.id.tv_pay);
                TextView tv_income = helper.getView(R.id.tv_income);
                tv_time.setText(bean.itemOne.time);
                // Only the label inside the font tag is coloured; the amount after it keeps the
                // TextView's own colour.
                tv_pay.setText(htmlToSpanned("<font color='#FF999999'>支付：</font>" + bean.itemOne.payMoney));
                tv_income.setText(htmlToSpanned("<font color='#FF999999'>收入：</font>" + bean.itemOne.incomeMoney));
                // falls through
            case 2:
                TextView tv_paystatus = helper.getView(R.id.tv_paystatus);
                TextView tv_paytime = helper.getView(R.id.tv_paytime);
                TextView tv_paynum = helper.getView(R.id.tv_paynum);
                TextView tv_status = helper.getView(R.id.tv_status);

                // When itemTwo is null or its orderNo is empty, none of the four order views is
                // written.
                if (bean.itemTwo != null && !TextUtils.isEmpty(bean.itemTwo.orderNo)) {
                    tv_paystatus.setText(bean.itemTwo.orderNo);
                    tv_paytime.setText(bean.itemTwo.payTime);
                    tv_paynum.setText(bean.itemTwo.money);
                    // Status 1 shows "等待支付", 2 shows "支付成功", 3 shows "代付关闭", and any other value,
                    // 0 included, shows "交易成功", each in its own colour.
                    tv_status.setText(bean.itemTwo.status == 1
                            ? htmlToSpanned("<font color='#FFFF5439'>等待支付</font>")
                            : bean.itemTwo.status == 2
                            ? htmlToSpanned("<font color='#FF007AFF'>支付成功</font>")
                            : bean.itemTwo.status == 3
                            ? htmlToSpanned("<font color='#FF999999'>代付关闭</font>")
                            : htmlToSpanned("<font color='#FF007AFF'>交易成功</font>"));
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private Spanned htmlToSpanned(String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(content);
    }
}
