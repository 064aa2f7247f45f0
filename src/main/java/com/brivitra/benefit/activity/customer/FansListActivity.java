/*
 * Shows a paged list of fans, filtered by a time type picked in a side drawer, and loads pages
 * through a CustomerPresenter registered under key 1006. Every request is _fans(timeType, page,
 * pageSize), and the presenter's reply comes back to _fans(RespFans). That callback replaces the
 * list when page is 1 and appends to it otherwise. timeType and page are shared state: a filter
 * change or pull-to-refresh resets page to 1, and load-more raises it before asking. Tapping a row
 * opens the fan detail screen with that row's userId.
 */
package com.brivitra.benefit.activity.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.customer.FansListAdapter;
import com.brivitra.benefit.base.BaseTBActivity;
import com.brivitra.benefit.bean.CustomerGenerator;
import com.brivitra.benefit.bean.customer.RespFans;
import com.brivitra.benefit.contract.customer.CustomerContract;
import com.brivitra.benefit.presenter.customer.CustomerPresenter;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.view.refreshload.EasyRefreshLayout;

import java.util.ArrayList;

/**
 * 客户中心 粉丝界面
 */
@Route(path = "/benefit/fanslist")
public class FansListActivity extends BaseTBActivity implements CustomerContract.IFansView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.easylayout)
    public EasyRefreshLayout easylayout;
    private FansListAdapter fansListAdapter;

    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_type1)
    RadioButton rb_type1;
    @BindView(R.id.rb_type2)
    RadioButton rb_type2;
    @BindView(R.id.rb_type3)
    RadioButton rb_type3;
    @BindView(R.id.rb_type4)
    RadioButton rb_type4;

    /**
     * Filter sent with every request; values 1 to 4 match rb_type1 to rb_type4, and 1 is the
     * initial choice.
     */
    private int timeType = 1;
    /**
     * 1-based page number; _fans reads this field when the reply arrives, not the page that was
     * requested, to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * One entry per tab, read by index together with mTabTitle in CustomerGenerator.getTabView, so
     * both arrays need at least as many entries as this one.
     */
    public final static int[] mTabStatus = new int[]{1, 0};
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    public final static String[] mTabTitle = new String[]{
            "全部（200个）",
            "新增 (2个）",
    };

    /**
     * The adapter is built over this same list, so rows reach the screen by changing this list and
     * then calling notifyDataSetChanged; the row click handler also reads userId from it by
     * position.
     */
    ArrayList<RespFans.DataBean.ItemsBean> fansList = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.activity_fanslist;
    }

    @Override
    public String setTitle() {
        return "粉丝";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter must be registered under 1006 before any getPresenter(1006, …) lookup
        // below.
        addPresenter(1006, new CustomerPresenter(context, 1006))
                .addView(1006, this);
        // First load uses timeType 1 and page 1; its reply is handled in _fans, which uses
        // fansListAdapter, so the adapter has to exist before any reply is delivered.
        getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The title bar's right text opens the drawer on the END side, which holds the time-type
        // radio group.
        titleBar.getRightTextView().setText("筛选");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.END);
            }
        });

        fansListAdapter = new FansListAdapter(fansList);
        recyclerView.setAdapter(fansListAdapter);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Adds one tab per mTabStatus entry, so two tabs here.
        for (int i = 0; i < mTabStatus.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(CustomerGenerator.getTabView(mTabTitle, mTabStatus, this, i)));
        }

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header view is added to this adapter here, so position is used directly as an
                // index into fansList.
                Bundle bundle = new Bundle();
                bundle.putLong("userId", fansList.get(position).getUserId());
                BenefitIntent.launchFansdetail(bundle);
            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets its own timeType and resets page to 1 so the reply replaces the
                // list rather than appending. It paints the checked button white and the other
                // three grey, then reloads; picking rb_type3, for example, sends _fans(3, 1, 10).
                if (checkedId == R.id.rb_type1) {
                    timeType = 1;
                    page = 1;
                    rb_type1.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
                    rb_type2.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type3.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type4.setTextColor(getResources().getColor(R.color.color_FF999999));
                    getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);

                } else if (checkedId == R.id.rb_type2) {
                    timeType = 2;
                    page = 1;
                    rb_type1.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type2.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
                    rb_type3.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type4.setTextColor(getResources().getColor(R.color.color_FF999999));
                    getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);

                } else if (checkedId == R.id.rb_type3) {
                    timeType = 3;
                    page = 1;
                    rb_type1.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type2.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type3.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
                    rb_type4.setTextColor(getResources().getColor(R.color.color_FF999999));
                    getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);

                } else if (checkedId == R.id.rb_type4) {
                    timeType = 4;
                    page = 1;
                    rb_type1.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type2.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type3.setTextColor(getResources().getColor(R.color.color_FF999999));
                    rb_type4.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
                    getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);
                }
            }
        });

        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so the first load-more after page 1 asks for
                // page 2 and its reply is appended.
                page++;
                getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);

            }

            @Override
            public void onRefreshing() {
                // Refresh keeps the current timeType and reloads from page 1, which makes _fans
                // clear the list.
                page = 1;
                getPresenter(1006, CustomerPresenter.class)._fans(timeType, page, pageSize);
            }
        });

    }

    private void onTabItemSelected(int position) {
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void _fans(RespFans fans) {
        // Append path: items are added only when they are non-null and totalPage is at least page.
        // With totalPage 3 and page 4, nothing is added but the load view still closes, and page
        // stays at 4.
        if (page > 1) {
            if (fans.getData().getItems() != null && fans.getData().getTotalPage() >= page) {
                fansList.addAll(fans.getData().getItems());
                fansListAdapter.notifyDataSetChanged();
            }
            easylayout.closeLoadView();
        } else {
            // Cleared before refilling so rows from an earlier filter or page do not remain; a
            // null or empty items list leaves the screen empty.
            fansList.clear();
            if (fans.getData().getItems() != null) {
                if (fans.getData().getItems() != null && fans.getData().getItems().size() != 0) {
                    fansList.addAll(fans.getData().getItems());
                }
            }
            fansListAdapter.notifyDataSetChanged();
            // Ends the pull-to-refresh indicator started by onRefreshing.
            easylayout.refreshComplete();
            // A load-more still waiting when this page was asked for gets no answer: it ends here.
            easylayout.closeLoadView();
        }
    }
}
