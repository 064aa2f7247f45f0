/*
 * Shows one customer's detail page: a header with avatar, name, level, phone, region and age, a
 * list of entries below it, and four tabs. initView reads the userId extra and registers a
 * CustomerPresenter under key 1039. When the id is positive it asks that presenter for the
 * customer's record, which comes back through _regDetail and fills the header views found in
 * getHeaderView. Tapping the first tab opens a popup whose size is measured once in initView, and
 * tapping list entries opens a web page or the level screen.
 */
package com.brivitra.benefit.activity.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.FooterCustomerAdapter;
import com.brivitra.benefit.adapter.customer.CustomerDetailAdapter;
import com.brivitra.benefit.bean.CustomerDetailBean;
import com.brivitra.benefit.bean.CustomerDetailGenerator;
import com.brivitra.benefit.bean.customer.RespRegDetail;
import com.brivitra.benefit.contract.customer.CustomerContract;
import com.brivitra.benefit.presenter.customer.CustomerPresenter;
import com.lansaza.common.base.utils.ZkldNameUtil;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.view.popupWindow.ZkldPopupWindow;

@Route(path = "/benefit/customerdetail")
public class CustomerDetailActivity extends BaseActivity implements CustomerContract.IRegDetailView {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Header views, all assigned only in getHeaderView, so _regDetail depends on the header having
     * been built.
     */
    private TextView tv_name, tv_level, tv_phone, tv_age, tv_uname, tv_account, tv_time;
    private ImageView iv_avatar, iv_sex, iv_level, iv_phone;
    /**
     * 显示的popWindow
     */
    private View mPopupContentView;
    /**
     * Natural size of mPopupContentView, measured once in initView and used by showPop to offset
     * the popup.
     */
    private int popHeight, popWidth;

    private CustomerDetailAdapter customerDetailAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra yields 0, which the checks below treat as no customer: no detail request
        // and no level screen.
        final long userId = getIntent().getLongExtra("userId", 0);
        // The presenter and this view are registered under the same key, 1039, that getPresenter
        // uses to find it again.
        addPresenter(1039, new CustomerPresenter(context, 1039))
                .addView(1039, this);

        if (userId > 0) {
            getPresenter(1039, CustomerPresenter.class)._regDetail(userId);
        }
        //获取popView
        mPopupContentView = getLayoutInflater().inflate(R.layout.pop_horizontal, null);
        //测量view尺寸
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // A view that has not been laid out reports zero size; measuring with UNSPECIFIED specs
        // gives its natural width and height before it is ever shown.
        mPopupContentView.measure(w, h);

        popHeight = mPopupContentView.getMeasuredHeight();
        popWidth = mPopupContentView.getMeasuredWidth();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        customerDetailAdapter = new CustomerDetailAdapter(CustomerDetailBean.getCustomerDetailList());
        recyclerView.setAdapter(customerDetailAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 and 1 open screens; any other position does nothing.
                switch (position) {
                    case 0:
                        //电子名片
                        Bundle bundle = new Bundle();
                        // The card page gets a fixed web address only; no customer id is put in
                        // the bundle.
                        bundle.putString("weburl", "https://card.example/#/card?platform=android");
                        AppIntent.launchAppWebview(bundle);
                        break;
                    case 1:
                        //我的等级
                        if (userId > 0) {
                            Bundle bun = new Bundle();
                            // The id travels as a String, so the level screen must read it with
                            // getString rather than getLong.
                            bun.putString("userId",String.valueOf(userId));
                            BenefitIntent.launchMylevel(bun);
                        }
                        break;

                }
            }
        });
        customerDetailAdapter.addHeaderView(getHeaderView());
        // Four tabs, each with a custom view built by CustomerDetailGenerator for index 0 to 3.
        for (int i = 0; i < 4; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(CustomerDetailGenerator.getTabView(CustomerDetailActivity.this, i)));
        }
        // Attached after the tabs are added, so the automatic selection of the first added tab
        // does not open the popup at startup.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition(), tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection goes through the same handler, so tapping the already selected first
                // tab opens the popup again.
                onTabItemSelected(tab.getPosition(), tab.getCustomView());
            }
        });

    }

    public View getHeaderView() {
        // Inflating against the list's parent with attachToRoot false resolves layout params from
        // that parent without adding the view to it; the adapter attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.header_customerdetail, (ViewGroup) recyclerView.getParent(), false);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        tv_name = view.findViewById(R.id.tv_name);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        iv_sex = view.findViewById(R.id.iv_sex);

        tv_time = view.findViewById(R.id.tv_time);
        tv_age = view.findViewById(R.id.tv_age);

        tv_phone = view.findViewById(R.id.tv_phone);
        tv_level = view.findViewById(R.id.tv_level);
        iv_level = view.findViewById(R.id.iv_level);
        iv_phone = view.findViewById(R.id.iv_phone);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        return view;
    }

    /**
     * 横向的footerview
     */
    public View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_customerdetail, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new FooterCustomerAdapter());
        return view;

    }

    private void onTabItemSelected(int position, View customView) {
        // Only the first tab reacts; other positions are ignored.
        if (position == 0) {
            showPop(customView, mPopupContentView, 1, 2);
        }
    }


    private void showPop(View view, View pop, int verticalPos, int horizontalPos) {
        ZkldPopupWindow.Builder builder = ZkldPopupWindow.Builder.build(this, pop);
        ZkldPopupWindow popupWindow = builder.createPopupWindow();
        // Offsets come from the measured popup size: for a popup 300 by 100 pixels, the x offset
        // is -300/3 = -100 and the y offset is 100/5 = 20, using integer division.
        popupWindow.showAtAnchorView(view, verticalPos, horizontalPos, -popWidth / 3, popHeight / 5);
    }

    @Override
    public void _regDetail(RespRegDetail respRegDetail) {
        // A response without data leaves the header exactly as inflated.
        if (respRegDetail.getData() != null) {
            if (!TextUtils.isEmpty(respRegDetail.getData().getHeadPicture())) {
                RequestOptions options = new RequestOptions().error(R.drawable.icon_avatar).circleCrop();
                // The stored picture value is appended to a fixed media host; a failed load shows
                // icon_avatar, and circleCrop makes the avatar round.
                Glide.with(this).load("http://media.example/" + respRegDetail.getData().getHeadPicture()).apply(options).into(iv_avatar);
            }
            if (!TextUtils.isEmpty(respRegDetail.getData().getRolePicture())) {
                // The role picture is loaded as given, with no host prefix.
                Glide.with(this).load(respRegDetail.getData().getRolePicture()).into(iv_level);
            }
            tv_name.setText(ZkldNameUtil.getName(respRegDetail.getData().getNickName(), respRegDetail.getData().getName(), respRegDetail.getData().getRemarkName()));
            if (!TextUtils.isEmpty(respRegDetail.getData().getRoleName())) {
                tv_level.setText(respRegDetail.getData().getRoleName());
            }
            if (!TextUtils.isEmpty(respRegDetail.getData().getPhone())) {
                tv_phone.setText("手机号：" + respRegDetail.getData().getPhone());
                // The call listener is set only when a phone number exists, so otherwise the icon
                // does nothing on tap.
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which Android allows only with the CALL_PHONE permission.
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + respRegDetail.getData().getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(respRegDetail.getData().getProvince())) {
                // Region text is set only when a province exists; city and area are passed along
                // even when empty, with null as the first argument.
                tv_time.setText(ZkldNameUtil.getLocationName(null, respRegDetail.getData().getProvince(), respRegDetail.getData().getCity(), respRegDetail.getData().getArea()));

            }

            // Appending an empty string turns the value into a String, so setText shows it as text
            // rather than treating a number as a resource id.
            tv_age.setText(respRegDetail.getData().getAge() + "");
        }
    }
}
