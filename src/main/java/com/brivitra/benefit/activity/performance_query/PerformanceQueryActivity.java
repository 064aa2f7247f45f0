/*
 * Shows a sales-performance summary for one chosen period and reloads it whenever the user picks
 * another period. The first spinner picks the period kind (month, quarter or year) and sets the
 * shared type field, and the second lists the periods of that kind. Each selection asks the
 * presenter registered under key 1012 for data, and the presenter answers through
 * _performance(RespPerformance), which fills the text views and progress bar. The presenter must
 * be registered in initView before any getPresenter call, and the tab position stored by the tab
 * listener decides which screen the personal link opens.
 */
package com.brivitra.benefit.activity.performance_query;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.performance_query.RespPerformance;
import com.brivitra.benefit.contract.performance_query.PerformanceContract;
import com.brivitra.benefit.presenter.performance_query.PerformancerPresenter;
import com.brivitra.benefit.view.zkldSpinner.Month;
import com.brivitra.benefit.view.zkldSpinner.Quarter;
import com.brivitra.benefit.view.zkldSpinner.Year;
import com.brivitra.benefit.view.zkldSpinner.ZkldSpinner;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.common.base.utils.ZkldPercentUtil;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.view.ChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/benefit/performancequery")
public class PerformanceQueryActivity extends BaseActivity implements PerformanceContract.IPerformanceView {

    @BindView(R.id.zkld1)
    ZkldSpinner zkld_1;
    @BindView(R.id.zkld2)
    ZkldSpinner zkld_2;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.ll_tab)
    TabLayout mTabLayout;
    @BindView(R.id.tv_freeze)
    TextView tv_freeze;
    @BindView(R.id.tv_unblocked)
    TextView tv_unblocked;
    @BindView(R.id.chart_view)
    ChartView chartView;
    @BindView(R.id.tv_completion)
    TextView tv_completion;
    @BindView(R.id.pb_sum)
    ProgressBar pb_sum;
    @BindView(R.id.tv_volume)
    TextView tv_volume;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.tv_coverage)
    TextView tv_coverage;
    @BindView(R.id.tv_RepPurchasing)
    TextView tv_RepPurchasing;
    @BindView(R.id.tv_conversion)
    TextView tv_conversion;
    @BindView(R.id.tv_applause)
    TextView tv_applause;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.line)
    View line;

    /**
     * The index of each label is the type code used in the first spinner's switch: 0 month, 1
     * quarter, 2 year.
     */
    private static final String[] time_type = {"月", "季度", "年"};
    /**
     * Last selected tab index; it starts at 0 until a tab is picked and is read by click to choose
     * the screen to launch.
     */
    private int position;

    private Calendar calendar;
    private ArrayList<Month> month;
    private ArrayList<Year> years;
    private ArrayList<Quarter> quarter;

    /**
     * Period kind sent with every request; it starts at 2 so it agrees with the year entry
     * preselected in the first spinner and the year list in the second.
     */
    private int type = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performancequery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        calendar = Calendar.getInstance();

        // Registers the presenter and binds this activity as its view under the same key; every
        // later getPresenter(1012, ...) call depends on this having run first.
        addPresenter(1012, new PerformancerPresenter(context, 1012))
                .addView(1012, this);

        // First load uses the year kind and Year.FIRST, so the screen has data before the user
        // touches either spinner.
        getPresenter(1012, PerformancerPresenter.class)
                ._performance(type, Year.FIRST);

        // The chart gets seven zero values paired with seven day labels; nothing else in this
        // class passes it data.
        List<Double> data = new ArrayList<>();
        List<String> monthList = new ArrayList<>();

        data.add(0.00);
        data.add(0.00);
        data.add(0.00);
        data.add(0.00);
        data.add(0.00);
        data.add(0.00);
        data.add(0.00);

        monthList.add("周日");
        monthList.add("一");
        monthList.add("二");
        monthList.add("三");
        monthList.add("四");
        monthList.add("五");
        monthList.add("六");

        // These lists must be filled before the listeners below run, because each case reads
        // element 0, and an empty list would throw IndexOutOfBoundsException.
        month = Month.getMonth();
        years = Year.getYears();
        quarter = Quarter.getQuarter();

        chartView.setMonthList(monthList);
        chartView.setData(data);
        chartView.setOnDraw(true);
        chartView.start();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        zkld_1.setDropdownHeight((int) getResources().getDimension(R.dimen.y400));
        zkld_2.setDropdownHeight((int) getResources().getDimension(R.dimen.y400));
        zkld_1.setItems(time_type);
        // Index 2 is the year label, which matches the initial type and the year list given to the
        // second spinner on the next line.
        zkld_1.setSelectedIndex(2);
        zkld_2.setItems(years);

        zkld_1.setOnItemSelectedListener(new ZkldSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(ZkldSpinner view, int position, long id, String item) {
                // Each case sets type to the position, swaps the second spinner's items to the
                // matching list, and requests the first entry at once; for example, picking
                // position 1 sends type 1 with quarter.get(0).time.
                switch (position) {
                    case 0:
                        type = 0;
                        zkld_2.setSelectedIndex(0);
                        zkld_2.setItems(month);
                        getPresenter(1012, PerformancerPresenter.class)
                                ._performance(type, month.get(0).time);
                        break;
                    case 1:
                        type = 1;
                        zkld_2.setSelectedIndex(0);
                        zkld_2.setItems(quarter);
                        getPresenter(1012, PerformancerPresenter.class)
                                ._performance(type, quarter.get(0).time);
                        break;
                    case 2:
                        type = 2;
                        zkld_2.setSelectedIndex(0);
                        zkld_2.setItems(years);
                        getPresenter(1012, PerformancerPresenter.class)
                                ._performance(type, years.get(0).time);
                        break;
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PerformanceQueryActivity.this.onBackPressed();
            }
        });

        zkld_2.setOnItemSelectedListener(new ZkldSpinner.OnItemSelectedListener<Object>() {

            @Override
            public void onItemSelected(ZkldSpinner view, int position, long id, Object item) {
                // Items are matched by exact class, so a subclass of Month, Quarter or Year would
                // send no request; the request reuses the type set by the first spinner.
                if (item.getClass() == Month.class) {
                    Month month = (Month) item;
                    getPresenter(1012, PerformancerPresenter.class)
                            ._performance(type, month.time);
                } else if (item.getClass() == Quarter.class) {
                    Quarter quarter = (Quarter) item;
                    getPresenter(1012, PerformancerPresenter.class)
                            ._performance(type, quarter.time);
                } else if (item.getClass() == Year.class) {
                    Year year = (Year) item;
                    getPresenter(1012, PerformancerPresenter.class)
                            ._performance(type, year.time);
                }
            }
        });

    }

    /**
     * Tab 0 opens the personal performance screen and any other tab opens the team screen.
     */
    @OnClick(R.id.tv_personal)
    public void click(View view) {
        if (position == 0) {
            BenefitIntent.launchMyperformance();
        } else {
            BenefitIntent.launchPerformanceteam();
        }
    }

    private void onTabItemSelected(int position) {
        this.position = position;
        // Only tabs 0 and 1 change the info block; any other position leaves its visibility as it
        // was.
        switch (position) {
            case 0:
                rl_info.setVisibility(View.VISIBLE);
                break;
        case 1:
            rl_info.setVisibility(View.GONE);
            break;
    }
}

    @Override
    public void _performance(RespPerformance performance) {
        // A rate above 1 is shown as 100% with a full bar. Otherwise the bar gets the rate times
        // 100, cut to an int, so 0.456 gives progress 45, while the text comes from
        // ZkldPercentUtil.
        if (performance.getData().getCompletionRate() > 1) {
            tv_completion.setText("完成率：100%");
            tv_rate.setText("100%");
            pb_sum.setProgress(100);
        } else {
            tv_completion.setText("完成率：" + ZkldPercentUtil.getPercent(performance.getData().getCompletionRate()));
            tv_rate.setText(ZkldPercentUtil.getPercent(performance.getData().getCompletionRate()));
            pb_sum.setProgress((int) (performance.getData().getCompletionRate() * 100));
        }

        // These four labels get only their captions; no value from the response is appended.
        tv_coverage.setText("覆盖率：");
        tv_RepPurchasing.setText("复购率：");
        tv_conversion.setText("转化率：");
        tv_applause.setText("好评率：");

        tv_volume.setText("成交单数：" + performance.getData().getCount());
        tv_target.setText("目标业绩：" + ZkldMoneyUtil.getMoney(performance.getData().getTargetPer()));
        tv_sum.setText(ZkldMoneyUtil.getMoney(performance.getData().getTotalPer()));
        tv_ranking.setText("业绩排行：" + performance.getData().getRanking());
        tv_freeze.setText(ZkldMoneyUtil.getMoney(performance.getData().getFrozenPer()));
        tv_unblocked.setText(ZkldMoneyUtil.getMoney(performance.getData().getThawPer()));

        // Runs again on every response and switches the divider view to software rendering.
        line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
