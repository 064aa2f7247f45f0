/*
 * Shows one customer's details: a header with company, phone and contact name, a fixed list of
 * entries, and four tabs. The userId comes from the intent extra "userId", which defaults to 0,
 * and the presenter (key 1011) is asked for the details only when userId is positive.
 * getHeaderView creates the header's TextViews and _maxCustomerDeatil later fills them from the
 * reply. Tapping rows 1, 2 or 4 opens a related screen.
 */
package com.brivitra.benefit.activity.customer;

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
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.customer.CustomerDetailAdapter;
import com.brivitra.benefit.bean.CustomerDetailBean;
import com.brivitra.benefit.bean.CustomerDetailGenerator;
import com.brivitra.benefit.bean.customer.RespMaxCustomerDetail;
import com.brivitra.benefit.contract.customer.CustomerContract;
import com.brivitra.benefit.presenter.customer.CustomerPresenter;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.BenefitIntent;

/**
 * 客户详情界面
 */
@Route(path = "/benefit/maxconsumerdetail")
public class MaxConsumerDetailActivity extends BaseActivity implements CustomerContract.IMaxCustomerDeatilView {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private CustomerDetailAdapter customerDetailAdapter;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_uname;
    private TextView tv_time;

    private long userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0; 0 or less skips both the detail load and the level screen at
        // row 4.
        userId = getIntent().getLongExtra("userId", 0);
        addPresenter(1011, new CustomerPresenter(context, 1011))
                .addView(1011, this);
        if (userId > 0) {
            // The reply goes to _maxCustomerDeatil, which writes to header views that are only
            // assigned when getHeaderView runs further down.
            getPresenter(1011, CustomerPresenter.class)._maxCustomerDetail(userId);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        customerDetailAdapter = new CustomerDetailAdapter(CustomerDetailBean.getMaxCustomerDetailList());
        recyclerView.setAdapter(customerDetailAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only positions 1, 2 and 4 do anything; taps on any other row are ignored.
                switch (position) {
                    case 1:
                        BenefitIntent.launchConsumerecord(null);
                        break;
                    case 2:
                        BenefitIntent.launchCostomercoupons(null);
                        break;
                    case 4:
                        if (userId > 0) {
                            Bundle bundle = new Bundle();
                            // Unlike the fans list, which stores userId with putLong, this screen
                            // passes it as a String.
                            bundle.putString("userId", String.valueOf(userId));
                            BenefitIntent.launchMylevel(bundle);
                        }
                        break;
                }
            }
        });

        customerDetailAdapter.addHeaderView(getHeaderView());

        // Four tabs, built for indices 0 to 3 by CustomerDetailGenerator.getTabView.
        for (int i = 0; i < 4; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(CustomerDetailGenerator.getTabView(this, i)));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition(), tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again runs the same handler as selecting it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition(), tab.getCustomView());
            }
        });

    }

    private void onTabItemSelected(int position, View customView) {
    }

    public View getHeaderView() {
        // The parent is given only for layout params; attachToRoot is false because the adapter
        // attaches this view as its header.
        View view = getLayoutInflater().inflate(R.layout.header_maxcustomerdetail, (ViewGroup) recyclerView.getParent(), false);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        // These fields are what _maxCustomerDeatil writes to; calling this method again would
        // point them at the newly inflated header instead.
        tv_uname = view.findViewById(R.id.tv_uname);
        tv_name = view.findViewById(R.id.tv_name);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_time = view.findViewById(R.id.tv_time);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void _maxCustomerDeatil(RespMaxCustomerDetail respDetail) {
        // A null data object leaves the header unchanged, and each field is written only when its
        // value is non-empty, so an empty value keeps the text from the layout.
        if (respDetail.getData() != null) {
            if (!TextUtils.isEmpty(respDetail.getData().getCompany())) {
                tv_name.setText(respDetail.getData().getCompany());
            }
            if (!TextUtils.isEmpty(respDetail.getData().getPhone())) {
                tv_uname.setText("手机号：" + respDetail.getData().getPhone());
            }
            if (!TextUtils.isEmpty(respDetail.getData().getUserName())) {
                tv_time.setText("联系人：" + respDetail.getData().getUserName());
            }
        }
    }
}
