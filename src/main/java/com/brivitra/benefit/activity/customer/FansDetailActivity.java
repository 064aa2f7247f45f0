/*
 * Shows one fan as a header of avatar, name, phone, origin and registration time above a list. The
 * fan id comes from the Intent's long extra userId. When the id is positive, the presenter
 * registered under key 1007 requests the fan and answers through _fansDetail, which fills the
 * header. The header's views are looked up in initView, so _fansDetail writes into views that
 * initView has already found.
 */
package com.brivitra.benefit.activity.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.customer.FansDetailAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.customer.RespFansDetail;
import com.brivitra.benefit.contract.customer.CustomerContract;
import com.brivitra.benefit.presenter.customer.CustomerPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 粉丝详情: the fan (long extra "userId") from the server over the fan's retail rows.
 */
@Route(path = "/benefit/fansdetail")
public class FansDetailActivity extends BaseRVActivity implements CustomerContract.IFansDetailView {

    private ImageView iv_avatar;
    private TextView tv_name, tv_phone, tv_from, tv_time;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults to 0 when the extra is absent; the check below skips the request for 0 or a
        // negative id.
        long userId = getIntent().getLongExtra("userId", 0);
        // The one key 1007 registers both the presenter and this view, and getPresenter looks the
        // presenter up under the same key.
        addPresenter(1007, new CustomerPresenter(context, 1007))
                .addView(1007, this);
        if (userId > 0) {
            getPresenter(1007, CustomerPresenter.class)._fansDetail(userId);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FansDetailAdapter<String> fansDetailAdapter = new FansDetailAdapter<>();
        recyclerView.setAdapter(fansDetailAdapter);
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without adding the view there; the adapter then shows it as its header row.
        View header = getLayoutInflater().inflate(R.layout.header_fansdetail, (ViewGroup) recyclerView.getParent(), false);
        iv_avatar = header.findViewById(R.id.iv_avatar);
        tv_name = header.findViewById(R.id.tv_name);
        tv_phone = header.findViewById(R.id.tv_phone);
        tv_from = header.findViewById(R.id.tv_from);
        tv_time = header.findViewById(R.id.tv_time);
        fansDetailAdapter.addHeaderView(header);
    }

    @Override
    public String getToolbarTitle() {
        return "粉丝详情";
    }

    @Override
    public void _fansDetail(RespFansDetail fansDetail) {
        RespFansDetail.DataBean data = fansDetail.getData();
        // A response without data leaves the header as it was inflated.
        if (data == null) {
            return;
        }
        // An avatar that fails to load falls back to icon_avatar, and both cases are cropped to a
        // circle.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_avatar).circleCrop();
        Glide.with(this).load("http://avatars.example/" + data.getHeadPicture()).apply(options).into(iv_avatar);
        tv_name.setText(data.getName());
        tv_phone.setText(data.getPhone());
        // A null or empty origin shows only the label, not the text "null" that string
        // concatenation would produce.
        tv_from.setText("来自：" + (TextUtils.isEmpty(data.getFrom()) ? "" : data.getFrom()));
        tv_time.setText(data.getRegisterDate());
    }
}
