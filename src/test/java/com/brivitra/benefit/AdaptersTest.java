/*
 * Builds each adapter around one bean parsed from inline JSON, lays it out inside a real
 * RecyclerView under Robolectric, and checks the text its first row shows. one turns a JSON
 * literal into a one-item list, row lays out a 480 by 800 list so that the adapter binds position
 * 0, and text reads a TextView of that row. Adapters given no data here only have to lay out a
 * first row without throwing.
 */
package com.brivitra.benefit;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivitra.benefit.adapter.FooterCustomerAdapter;
import com.brivitra.benefit.adapter.MessageAdapter;
import com.brivitra.benefit.adapter.MyTeamAdapter;
import com.brivitra.benefit.adapter.MyTeamDetailAdapter;
import com.brivitra.benefit.adapter.PerHistoryAdapter;
import com.brivitra.benefit.adapter.customer.CostomerGrowthTrackAdapter;
import com.brivitra.benefit.adapter.customer.CustomerFollowAdapter;
import com.brivitra.benefit.adapter.customer.CustomersHistoryAdapter;
import com.brivitra.benefit.adapter.customer.MaxConsumerAdapter;
import com.brivitra.benefit.adapter.customer.RegConsumerListAdapter;
import com.brivitra.benefit.adapter.friends.FriendsAdapter;
import com.brivitra.benefit.adapter.group.FooterGroupAdapter;
import com.brivitra.benefit.adapter.group.GroupAdapter;
import com.brivitra.benefit.adapter.oa.EvaluatedMeAdapter;
import com.brivitra.benefit.adapter.oa.ExerciseMsgAdapter;
import com.brivitra.benefit.adapter.oa.MyLevelAdapter;
import com.brivitra.benefit.adapter.performance_query.FooterOrderdetailsAdapter;
import com.brivitra.benefit.adapter.performance_query.MyPerformanceAdapter;
import com.brivitra.benefit.adapter.performance_query.PerformanceDetailAdapter;
import com.brivitra.benefit.adapter.performance_query.PerformanceOrderAdapter;
import com.brivitra.benefit.adapter.performance_query.PerformanceTeamAdapter;
import com.brivitra.benefit.adapter.qualified.LevelHisAdapter;
import com.brivitra.benefit.adapter.share_profit.StatementsAdapter;
import com.brivitra.benefit.adapter.team.TeamMemberAdapter;
import com.brivitra.benefit.adapter.valet_server.HigherLevelAdapter;
import com.brivitra.benefit.adapter.valet_server.ItemPromotionDynAdapter;
import com.brivitra.benefit.adapter.valet_server.LowerLevelAdapter;
import com.brivitra.benefit.adapter.valet_server.ValeRegistrationRecordAdapter;
import com.brivitra.benefit.bean.PerHistoryBean;
import com.brivitra.benefit.bean.customer.RespHistoryCustomer;
import com.brivitra.benefit.bean.customer.RespMaxCustomer;
import com.brivitra.benefit.bean.customer.RespReg;
import com.brivitra.benefit.bean.friends.RespFriends;
import com.brivitra.benefit.bean.oa.Mysuperiorlist;
import com.brivitra.benefit.bean.performance_query.RespGoods;
import com.brivitra.benefit.bean.performance_query.RespPerformanceList;
import com.brivitra.benefit.bean.performance_query.RespPerformanceOrder;
import com.brivitra.benefit.bean.promotion.RespGeneralizeList;
import com.brivitra.benefit.bean.qualified.RespChangeInfo;
import com.brivitra.benefit.bean.qualified.RespDownInfo;
import com.brivitra.benefit.bean.qualified.RespLevelChange;
import com.brivitra.benefit.bean.qualified.RespUpdelegate;
import com.brivitra.benefit.bean.team.RespTeamDetail;
import com.brivitra.benefit.bean.team.RespTeamUserInfo;
import com.brivitra.benefit.bean.valet_server.RespRegRecord;
import com.brivitra.benefit.showhow.GroupItem;
import com.design.library.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** The adapters that no screen of the build shows yet bind their rows to their layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Gson's fromJson(String) parses leniently, so the test JSON can use unquoted keys and
     * single-quoted strings; the fixed singleton list is copied into an ArrayList so the adapter
     * gets a mutable list.
     */
    private static <T> ArrayList<T> one(String json, Class<T> type) {
        return new ArrayList<>(Collections.singletonList(new Gson().fromJson(json, type)));
    }

    /** The first row, as a list lays it out. */
    private static View row(BaseQuickAdapter<?, ?> adapter) {
        // A RecyclerView creates no rows until it has a layout manager, a size and a layout pass;
        // the exact 480 by 800 specs give it room for at least the first row.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null when nothing is laid out at position 0, so
        // an adapter with no first row makes this throw and fails the test.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * A missing id makes findViewById return null and this line throw, so a wrong id fails the
     * test instead of passing silently.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void adaptersBindTheirRows() {
        // The JSON has no phone field, so the phone line is expected to show its placeholder text;
        // the prepaid line is expected to read 0.
        View row = row(new MaxConsumerAdapter(one("{organizationName:'云帆', name:'周强', nowYearRechargeTimes:2}", RespMaxCustomer.DataBean.ItemsBean.class)));
        assertEquals("手机号码: 未完善", text(row, R.id.tv_phone));
        assertEquals("当年预付货款：0", text(row, R.id.tv_pay));
        // Of the three counts in the JSON, only times equals 4, so the consumption-count line is
        // expected to come from times.
        row = row(new CustomersHistoryAdapter(one("{name:'陈静', nowYearConsumeTimes:3, times:4, count:5}", RespHistoryCustomer.DataBean.ItemsBean.class), "10005"));
        assertEquals("累计零售消费：0元", text(row, R.id.tv_sum));
        assertEquals("10200消费次数：4", text(row, R.id.tv_consumption_count));
        // With remarkName present, the name line is expected to show it instead of name; with no
        // phone, the phone line shows its placeholder.
        row = row(new RegConsumerListAdapter(one("{name:'陈静', remarkName:'静姐'}", RespReg.DataBean.ItemsBean.class)));
        assertEquals("静姐", text(row, R.id.tv_name));
        assertEquals("待完善", text(row, R.id.tv_phone));
        row = row(new FriendsAdapter(one("{name:'陈静', phone:'136'}", RespFriends.DataBean.ItemsBean.class)));
        assertEquals("手机号:136", text(row, R.id.tv_content));
        // evaluationType 1 is expected to render as the positive-rating label.
        row = row(new EvaluatedMeAdapter(one("{name:'陈静', evaluationType:1, content:'好'}", Mysuperiorlist.DataBean.ItemsBean.class)));
        assertEquals("服务评价:好评", text(row, R.id.tv_server));
        // type 2 is expected to select the demotion wording, with roleName inserted into it.
        row = row(new MyLevelAdapter(one("{type:2, roleName:'银卡'}", RespLevelChange.DataBean.class)));
        assertEquals("很遗憾您降为银卡", text(row, R.id.tv_down_level));
        row = row(new CostomerGrowthTrackAdapter(one("{type:1, upDelete:'1', roleName:'银卡'}", RespLevelChange.DataBean.class)));
        assertEquals("银卡", text(row, R.id.tv_time));
        row = row(new MyPerformanceAdapter(one("{ruleName:'零售', count:2, perQuantity:9.5}", RespPerformanceList.DataBean.class)));
        assertEquals("+9.5", text(row, R.id.tv_money));
        // Worked case: achievement 8 with adjustmentType 0 is expected as -8.0, the amount negated
        // with one decimal, and contribution 0.25 is expected as 25%, a fraction shown as a whole
        // percent.
        row = row(new PerformanceOrderAdapter(one("{sum:true, sumType:'已结算', adjustmentType:0, achievement:8, contribution:0.25}", RespPerformanceOrder.DataBean.PerDataBean.class)));
        assertEquals("已结算", text(row, R.id.tv_status));
        assertEquals("-8.0", text(row, R.id.tv_monery));
        assertEquals("25%", text(row, R.id.tv_contribute));
        row = row(new LevelHisAdapter(one("{roleName:'金卡', nickName:'静静', changeReason:'升级'}", RespChangeInfo.DataBean.class)));
        assertEquals("静静", text(row, R.id.tv_level_1));
        // StatementsAdapter takes a list of Object, so the typed list is copied into an
        // ArrayList<Object>; tongbaoPay 1 is expected with two decimals as 1.00.
        row = row(new StatementsAdapter(new ArrayList<Object>(one("{url:'g.png', goodsPay:'麦宝100', goodsname:'米', tongbaoPay:1}", RespGoods.DataBean.class))));
        assertEquals("预付货款类别: 米", text(row, R.id.tv_goodname));
        assertEquals("通宝支付 1.00", text(row, R.id.tv_tongbaoPay));
        row = row(new TeamMemberAdapter(one("{roleNumber:'10005', underName:'金卡', underNumber:3}", RespTeamDetail.DataBean.CountBean.class)));
        assertEquals("3个", text(row, R.id.tv_count));
        row = row(new HigherLevelAdapter(one("{name:'周强', roleName:'代表', serviceDate:2}", RespUpdelegate.DataBean.class)));
        assertEquals("为我服务：2年", text(row, R.id.tv_server));
        row = row(new ItemPromotionDynAdapter(one("{nickName:'静静', memberName:'金卡'}", RespGeneralizeList.DataBean.ItemsBean.class)));
        assertEquals("金卡", text(row, R.id.tv_dyn_level));
        row = row(new LowerLevelAdapter(one("{name:'周强', mobile:'136', delegateName:'代表'}", RespDownInfo.DataBean.class)));
        assertEquals("代表角色：代表", text(row, R.id.tv_pay));
        row = row(new ValeRegistrationRecordAdapter(one("{name:'周强', registeredType:'手机'}", RespRegRecord.DataBean.ItemsBean.class)));
        assertEquals("注册方式：手机", text(row, R.id.tv_level));
        // finishWork 1234.5 is expected grouped by thousands with two decimals, as 1,234.50.
        row = row(new MyTeamDetailAdapter(one("{name:'周强', province:'浙江省', finishWork:1234.5, finishRate:0.5}", RespTeamUserInfo.DataBean.ItemsBean.class)));
        assertEquals("区域：浙江省", text(row, R.id.tv_region));
        assertEquals("完成业绩：1,234.50", text(row, R.id.tv_per));
        // type 退货 with performance 2 is expected as -2.00: that type shows the amount negated with
        // two decimals.
        row = row(new PerHistoryAdapter(one("{type:'退货', performance:2}", PerHistoryBean.DataBean.class)));
        assertEquals("-2.00", text(row, R.id.tv_per));
        // GroupItem is not parsed from JSON here; its public name field is set directly, and the
        // delete icon is expected to be hidden for this row.
        GroupItem group = new GroupItem();
        group.name = "A组";
        row = row(new GroupAdapter(new ArrayList<>(Collections.singletonList(group))));
        assertEquals(View.GONE, row.findViewById(R.id.iv_del).getVisibility());

        // These adapters get no data (PerformanceDetailAdapter gets one string), so they are only
        // laid out: row must find a first row for each, or the loop fails on the null view holder.
        BaseQuickAdapter<?, ?>[] samples = {new MessageAdapter(), new MyTeamAdapter(), new CustomerFollowAdapter(), new FooterGroupAdapter(),
                new ExerciseMsgAdapter(), new FooterOrderdetailsAdapter(), new PerformanceTeamAdapter(), new FooterCustomerAdapter(),
                new PerformanceDetailAdapter(new ArrayList<>(Collections.singletonList("x")))};
        for (BaseQuickAdapter<?, ?> sample : samples) {
            row(sample);
        }
    }
}
