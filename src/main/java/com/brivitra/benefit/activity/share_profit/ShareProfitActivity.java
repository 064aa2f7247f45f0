/*
 * Shows a paged list of profit-share records under a header with three totals, four day filters, a
 * date-range picker and a two-tab status switch. Every control writes the shared filter fields
 * (status, sumTime, timeType, startTime, endTime, page) and then asks ProfitPresenter._profit for
 * data. The presenter answers through _profits, which refreshes the totals and either replaces or
 * extends shareProfitItems depending on page. getHeaderView must build the header before the tab
 * handler, setRbColor, setBalancesStyle or _profits run, because all of them use the header's
 * views.
 */
package com.brivitra.benefit.activity.share_profit;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.fairytail.rxbus.RxBus;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.ShareProfitAdapter;
import com.brivitra.benefit.base.BaseTBActivity;
import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.brivitra.benefit.contract.share_profit.ProfitContract;
import com.brivitra.benefit.presenter.share_profit.ProfitPresenter;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.rxhttp.utils.ToastUtil;
import com.lansaza.view.refreshload.EasyRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The activity is opened through the router path below and acts as the view side of
 * ProfitContract: requests leave through the presenter stored under key 1003 and results come back
 * in _profits.
 */
@Route(path = "/benefit/shareProfit")
public class ShareProfitActivity extends BaseTBActivity implements ProfitContract.IProfitsView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Radio button ids from the header, filled when the header is built; setRbColor walks this
     * list to recolor every button.
     */
    ArrayList<Integer> rb_list = new ArrayList<>();
    /**
     * Ids of the three total blocks, filled when the header is built; setBalancesStyle walks this
     * list to reset and highlight backgrounds.
     */
    ArrayList<Integer> balances_list = new ArrayList<>();
    private RadioGroup radiogroup;
    private LinearLayout ll_calender;
    private View view;
    private LinearLayout ll_share;
    private LinearLayout ll_end;
    private LinearLayout ll_start;
    private TextView tv_start;
    private TextView tv_end;
    private ImageView iv_calender;
    private ShareProfitAdapter shareProfitAdapter;
    private ArrayList<RespProfits.DataBean.BenefitInfoVosBean.ItemsBean> shareProfitItems = new ArrayList<>();
    /**
     * rb_type4 sets this to null, and the null is sent to the presenter unchanged.
     */
    private String timeType = "0";// 按照天数选择时间类型(0:今日,1:昨日,2:近7天)
    private int status = 2;//状态(1:已提取,2:未提取),默认未提取
    /**
     * Chosen by the total blocks: balances_type1 sets 0, balances_type2 sets 1 and balances_type3
     * sets 2.
     */
    private int sumTime = 0;// 合计(0:全部,1:计算中,2:账户流水)
    /**
     * Set only by the date dialog when start is not after end; the radio listener and the tab
     * handler set both back to null.
     */
    private String startTime;// 选择的时间段(毫秒),为空时按timeType
    private String endTime;
    /**
     * 1 tells _profits to replace the list and anything above 1 tells it to append. Every filter
     * change resets it to 1, and only onLoadMore increments it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Kept in step with the visibility of ll_calender by the calendar icon and by the tab handler.
     */
    private boolean iscalender;
    private LinearLayout lt_balances;
    private LinearLayout balances_type1;
    private TextView tv_balances_type1;
    private LinearLayout balances_type2;
    private TextView tv_balances_type2;
    private LinearLayout balances_type3;
    private TextView tv_balances_type3;


    @Override
    public int setView() {
        return R.layout.activity_shareprofit;
    }

    @Override
    public String setTitle() {
        return "分润结果";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The key 1003 must match every later getPresenter lookup. The first request passes
        // literal defaults rather than the fields, and these equal the fields' starting values.
        addPresenter(1003, new ProfitPresenter(context, 1003)).addView(1003, this);
        //联网数据
        getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, "0", null, null, page, pageSize);

        //设置适配器
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given shareProfitItems itself, so the list is updated by changing that
        // list and calling notifyDataSetChanged.
        shareProfitAdapter = new ShareProfitAdapter(shareProfitItems);
        shareProfitAdapter.addHeaderView(getHeaderView());
        recycler.setAdapter(shareProfitAdapter);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The record is taken from shareProfitItems at the clicked position and passed on
                // serialized under the key "shareProfitItem".
                RespProfits.DataBean.BenefitInfoVosBean.ItemsBean item = shareProfitItems.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shareProfitItem", item);
                // Summary rows open the statements screen; every other row opens the profit
                // adjustment screen.
                if (item.isSum()) {
                    BenefitIntent.launchStatements(bundle);
                } else {
                    BenefitIntent.launchProfitadjustment(bundle);
                }
            }
        });
        //tab选中监听回调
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

        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so _profits sees the new number and
                // appends only if the server's totalPage still reaches it.
                page++;
                // Load-more, refresh and the sums keep a date range picked in the dialog; a day
                // filter or a tab switch drops it.
                getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, startTime, endTime, page, pageSize);
            }

            @Override
            public void onRefreshing() {
                // Going back to page 1 makes _profits clear the list instead of appending to it.
                page = 1;
                getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, startTime, endTime, page, pageSize);
            }
        });
    }

    /**
     * Switches between the two status tabs. Tab 0 asks for status 2 and any other tab asks for
     * status 1. Every other filter goes back to its default and the date row is hidden. The header
     * controls are then reset to match.
     */
    private void onTabItemSelected(int position) {
        ll_calender.setVisibility(View.GONE);
        iscalender = false;
        page=1;
        sumTime = 0;
        timeType = "0";
        startTime = null;
        endTime = null;
        if (position == 0) {
            status = 2;
        } else {
            status = 1;
        }
        // start and end are passed as null, matching the fields that were just cleared.
        getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, null, null, page, pageSize);

        // The highlight and radio selection return to the first option, which the request above
        // already asked for.
        setBalancesStyle(R.id.balances_type1);

        setRbColor(R.id.rb_type1);
        // RadioGroup.check only fires the change listener when the checked id actually changes. If
        // rb_type1 was already checked, no second request is sent.
        radiogroup.check(R.id.rb_type1);
    }

    /**
     * Inflates the header with the recycler's parent for layout parameters but without attaching
     * it, since the adapter adds it. The result is kept in view, which setRbColor and
     * setBalancesStyle search by id. Each call appends to rb_list and balances_list again, so the
     * header is built once.
     */
    public View getHeaderView() {
        //头布局
        view = getLayoutInflater().inflate(R.layout.header_shareprofit,
                (ViewGroup) recycler.getParent(), false);
        radiogroup = view.findViewById(R.id.radiogroup);
        ll_calender = view.findViewById(R.id.ll_calender);
        ll_share = view.findViewById(R.id.ll_share);
        iv_calender = view.findViewById(R.id.iv_calender);
        ll_end = view.findViewById(R.id.ll_end);
        ll_start = view.findViewById(R.id.ll_start);
        tv_start = view.findViewById(R.id.tv_start);
        tv_end = view.findViewById(R.id.tv_end);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page opened depends on the current tab: status 1 opens one account page
                // and status 2 opens the other.
                if (status == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", "https://account.example/#/tongbaoaccount?accountTypeId=1");
                    AppIntent.launchAppWebview(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", "https://account.example/#/maibaoaccount?accountTypeId=2");
                    AppIntent.launchAppWebview(bundle);
                }

            }
        });
        // Both labels start at today's date in yyyy-MM-dd, the form getTimeLong reads back in
        // showDialogPick. For example, picking only an end date earlier than today fails the range
        // check against today's start and shows the toast.
        long time = System.currentTimeMillis();
        tv_start.setText(ZkldDateUtil.getStringByFormat(time, "yyyy-MM-dd"));
        tv_end.setText(ZkldDateUtil.getStringByFormat(time, "yyyy-MM-dd"));
        rb_list.add(R.id.rb_type1);
        rb_list.add(R.id.rb_type2);
        rb_list.add(R.id.rb_type3);
        rb_list.add(R.id.rb_type4);

        balances_type1 = view.findViewById(R.id.balances_type1);
        tv_balances_type1 = view.findViewById(R.id.tv_balances_type1);
        balances_type2 = view.findViewById(R.id.balances_type2);
        tv_balances_type2 = view.findViewById(R.id.tv_balances_type2);
        balances_type3 = view.findViewById(R.id.balances_type3);
        tv_balances_type3 = view.findViewById(R.id.tv_balances_type3);
        balances_list.add(R.id.balances_type1);
        balances_list.add(R.id.balances_type2);
        balances_list.add(R.id.balances_type3);

        ll_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogPick(tv_end);
            }
        });
        ll_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogPick(tv_start);
            }
        });
        //日历显示隐藏
        iv_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // iscalender mirrors whether the date row is shown. The tab handler hides the row
                // and clears this flag.
                if (!iscalender) {
                    iscalender = true;
                    ll_calender.setVisibility(View.VISIBLE);
                } else {
                    iscalender = false;
                    ll_calender.setVisibility(View.GONE);
                }
            }
        });

        //balances_type1 点击
        RxView.clicks(balances_type1)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许一次有效点击事件
                .subscribe(new Observer<Object>() {
                    // The subscription joins mCompositeDisposable, the same container that holds
                    // the RxBus subscription from initData.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // This block keeps the current day filter and any date range and changes
                        // only the total type. The highlight is updated after the request is sent.
                        page = 1;
                        sumTime = 0;
                        getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, startTime, endTime, page, pageSize);
                        setBalancesStyle(R.id.balances_type1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        //balances_type2 点击
        RxView.clicks(balances_type2)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许一次有效点击事件
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // This block does the same as the first one with sumTime 1, and the second
                        // block is highlighted.
                        page = 1;
                        sumTime = 1;
                        getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, startTime, endTime, page, pageSize);
                        setBalancesStyle(R.id.balances_type2);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }


                });
        //balances_type3 点击
        RxView.clicks(balances_type3)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许一次有效点击事件
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(Object o) {
                        // This block does the same with sumTime 2, and the third block is
                        // highlighted.
                        page = 1;
                        sumTime = 2;
                        getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, startTime, endTime, page, pageSize);
                        setBalancesStyle(R.id.balances_type3);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any day filter discards a range picked in the dialog, so the request carries
                // only timeType. The date labels keep their text.
                page = 1;
                startTime = null;
                endTime = null;
                if (checkedId == R.id.rb_type1) {
                    // Each branch sets the day type, sends the request with a null range and makes
                    // the chosen button the only white one.
                    timeType = "0";
                    getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, null, null, page, pageSize);
                    setRbColor(R.id.rb_type1);
                } else if (checkedId == R.id.rb_type2) {
                    timeType = "1";
                    getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, null, null, page, pageSize);
                    setRbColor(R.id.rb_type2);
                } else if (checkedId == R.id.rb_type3) {
                    timeType = "2";
                    getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, null, null, page, pageSize);
                    setRbColor(R.id.rb_type3);
                } else if (checkedId == R.id.rb_type4) {
                    // The fourth option sends no day type and no range.
                    timeType = null;
                    getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, null, null, page, pageSize);
                    setRbColor(R.id.rb_type4);
                }
            }
        });
        return view;
    }


    /**
     * Any Integer posted on the default RxBus empties the list, whatever its value. Delivery is
     * moved to the main thread because the adapter is notified from this callback.
     */
    @Override
    protected void initData() {
        super.initData();
        //RxBus监听
        Disposable disposable = RxBus.getDefault().toObservable(Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer code) throws Exception {
                        shareProfitItems.clear();
                        shareProfitAdapter.notifyDataSetChanged();

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Colors every radio button gray and then colors the one matching checkedId white. For
     * example, rb_type3 leaves buttons 1, 2 and 4 gray and button 3 white. If no id matches, all
     * four stay gray.
     */
    private void setRbColor(int checkedId) {
        for (int i = 0; i < rb_list.size(); i++) {
            RadioButton rb = view.findViewById(rb_list.get(i));
            rb.setTextColor(getResources().getColor(R.color.color_FF999999));
            // rb_list.get(i) is an Integer and checkedId is an int, so the comparison unboxes and
            // compares values.
            if (rb_list.get(i) == checkedId) {
                rb.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
            }
        }
    }

    //设置合计Tpye方式
    private void setBalancesStyle(int checkedId) {
        // Resets all three blocks to the plain background and then gives the matching block its
        // own selected drawable, one per block.
        for (int i = 0; i < balances_list.size(); i++) {
            LinearLayout block = view.findViewById(balances_list.get(i));
            block.setBackgroundResource(R.drawable.benefit_bg_share_profit_item);
            if (balances_list.get(i) == checkedId) {
                if (checkedId == R.id.balances_type1) {
                    block.setBackgroundResource(R.drawable.benefit_bg_share_profit_item_p);
                } else if (checkedId == R.id.balances_type2) {
                    block.setBackgroundResource(R.drawable.benefit_bg_share_profit_item_2_p);
                } else if (checkedId == R.id.balances_type3) {
                    block.setBackgroundResource(R.drawable.benefit_bg_share_profit_item_3_p);
                }
            }
        }
    }

    /**
     * The three totals are refreshed on every response, whichever page was asked for.
     */
    @Override
    public void _profits(final RespProfits profits) {
        tv_balances_type1.setText(ZkldMoneyUtil.getMoney(profits.getData().getTotalMoney()));
        tv_balances_type2.setText(ZkldMoneyUtil.getMoney(profits.getData().getFrozenMoney()));
        tv_balances_type3.setText(ZkldMoneyUtil.getMoney(profits.getData().getThawMoney()));
        // For pages above 1, items are appended only when present and the server's totalPage is at
        // least the requested page. For example, with totalPage 3 a request for page 4 appends
        // nothing but still closes the load view.
        if (page > 1) {
            if (profits.getData().getBenefitInfoVos().getItems() != null && profits.getData().getBenefitInfoVos().getTotalPage() >= page) {
                shareProfitItems.addAll(profits.getData().getBenefitInfoVos().getItems());
                shareProfitAdapter.notifyDataSetChanged();
            }
            easylayout.closeLoadView();
        } else {
            // Page 1 replaces the list. Null or empty items leave it empty, and the adapter is
            // notified either way.
            shareProfitItems.clear();
            if (profits.getData().getBenefitInfoVos().getItems() != null && profits.getData().getBenefitInfoVos().getItems().size() != 0) {
                shareProfitItems.addAll(profits.getData().getBenefitInfoVos().getItems());
            }
            shareProfitAdapter.notifyDataSetChanged();
            easylayout.refreshComplete();
            // A load-more still waiting when this page was asked for gets no answer: it ends here.
            easylayout.closeLoadView();
        }
    }

    //日历
    private void showDialogPick(final TextView timeText) {
        // A new buffer is made for each dialog, so a pick in one dialog does not carry text from
        // an earlier one.
        final StringBuffer time = new StringBuffer();
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH);//获取月份，0表示1月份
        int day = ca.get(Calendar.DAY_OF_MONTH);//获取当前天数
        // The dialog opens on today's date taken from Calendar. Both ll_start and ll_end share
        // this method and differ only in which label receives the picked date.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // monthOfYear counts from 0, so one is added, and a leading zero is added to any
                // month or day below 10. For example, day 5 of the third month arrives as
                // monthOfYear 2 and is written as year-03-05, the yyyy-MM-dd form that getTimeLong
                // reads back.
                if ((monthOfYear + 1) > 9) {
                    if (dayOfMonth > 9) {
                        time.append(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        timeText.setText(time);
                    } else {
                        time.append(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        timeText.setText(time);
                    }
                } else {
                    if (dayOfMonth > 9) {
                        time.append(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        timeText.setText(time);
                    } else {
                        time.append(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        timeText.setText(time);
                    }
                }
                // Both labels are re-read after one of them is updated, so the range is checked as
                // a whole. Start equal to end passes, and only a valid range sends a request with
                // start and end as millisecond strings, kept for the requests that follow.
                if (ZkldDateUtil.getTimeLong(tv_start.getText().toString()) <= ZkldDateUtil.getTimeLong(tv_end.getText().toString())) {
                    page = 1;
                    startTime = ZkldDateUtil.getTimeLong(tv_start.getText().toString()) + "";
                    endTime = ZkldDateUtil.getTimeLong(tv_end.getText().toString()) + "";
                    getPresenter(1003, ProfitPresenter.class)._profit(status, sumTime, timeType, startTime, endTime, page, pageSize);
                } else {
                    // An inverted range leaves startTime, endTime and the list unchanged. The
                    // label just picked still shows the rejected date.
                    ToastUtil.showLong("时间选择不正确,请重新选择");
                }
            }
        }, year, month, day);
        dialog.show();
    }

}
