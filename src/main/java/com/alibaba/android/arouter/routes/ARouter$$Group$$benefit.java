/*
 * Fills the ARouter route table with the pages of the benefit group, each keyed by its path string
 * and pointing at the Activity class that opens for it. The library passes its shared map into
 * loadInto and then resolves /benefit/... navigation by looking the path up in that map. Every
 * entry is a RouteMeta of type ACTIVITY with priority -1. Entries differ only in path, target
 * class, an optional table of typed parameters and, for one route, the extra value. The class
 * keeps no state, so calling loadInto again just puts equal entries into the map once more.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivitra.benefit.activity.AboutMeActivity;
import com.brivitra.benefit.activity.BenefitActivity;
import com.brivitra.benefit.activity.BenefitPosterActivity;
import com.brivitra.benefit.activity.InfoPerfectActivity;
import com.brivitra.benefit.activity.customer.ConsumeRecordActivity;
import com.brivitra.benefit.activity.customer.CostomerCouponsActivity;
import com.brivitra.benefit.activity.customer.CostomerGrowthTrackActivity;
import com.brivitra.benefit.activity.customer.CustomerDetailActivity;
import com.brivitra.benefit.activity.customer.CustomerFollowActivity;
import com.brivitra.benefit.activity.customer.CustomerListActivity;
import com.brivitra.benefit.activity.customer.CustomerOrderActivity;
import com.brivitra.benefit.activity.customer.FansDetailActivity;
import com.brivitra.benefit.activity.customer.FansListActivity;
import com.brivitra.benefit.activity.customer.MaxConsumerDetailActivity;
import com.brivitra.benefit.activity.customer.MaxConsumerListActivity;
import com.brivitra.benefit.activity.customer.MyCustomerActivity;
import com.brivitra.benefit.activity.customer.RegConsumerDetailActivity;
import com.brivitra.benefit.activity.customer.RegConsumerListActivity;
import com.brivitra.benefit.activity.friends.AddFriendsActivity;
import com.brivitra.benefit.activity.friends.FriendsActivity;
import com.brivitra.benefit.activity.group.GroupActivity;
import com.brivitra.benefit.activity.marketing_center.MarketingCenterActivity;
import com.brivitra.benefit.activity.oa.EvaluatedActivity;
import com.brivitra.benefit.activity.oa.EvaluatedHistoryActivity;
import com.brivitra.benefit.activity.oa.EvaluatedListActivity;
import com.brivitra.benefit.activity.oa.EvaluatedMeActivity;
import com.brivitra.benefit.activity.oa.ExerciseJoinActivity;
import com.brivitra.benefit.activity.oa.ExerciseMsgActivity;
import com.brivitra.benefit.activity.oa.OAActivity;
import com.brivitra.benefit.activity.performance_query.MyPerformanceActivity;
import com.brivitra.benefit.activity.performance_query.MyPerformanceTeamActivity;
import com.brivitra.benefit.activity.performance_query.PerHistoryActivty;
import com.brivitra.benefit.activity.performance_query.PerformanceDetailActivity;
import com.brivitra.benefit.activity.performance_query.PerformanceOrderActivity;
import com.brivitra.benefit.activity.performance_query.PerformanceQueryActivity;
import com.brivitra.benefit.activity.performance_query.PerformanceStateDetailActivity;
import com.brivitra.benefit.activity.performance_query.PerformanceTeamActivity;
import com.brivitra.benefit.activity.promotion.PromotionActivity;
import com.brivitra.benefit.activity.promotion.PromotionRecordActivity;
import com.brivitra.benefit.activity.promotion.PromotionResultActivity;
import com.brivitra.benefit.activity.promotion.PromotionRewardActivity;
import com.brivitra.benefit.activity.qualified.HigherLevelActivity;
import com.brivitra.benefit.activity.qualified.LevelHisActivity;
import com.brivitra.benefit.activity.qualified.LowerLevelActivity;
import com.brivitra.benefit.activity.qualified.MyLevelActivity;
import com.brivitra.benefit.activity.qualified.PayRecordActivity;
import com.brivitra.benefit.activity.qualified.QualifiedActivity;
import com.brivitra.benefit.activity.qualified.SubstitutePayActivity;
import com.brivitra.benefit.activity.qualified.SubstitutePayDetailActivity;
import com.brivitra.benefit.activity.qualified.WithdrawActivity;
import com.brivitra.benefit.activity.share_profit.AdjustmentListActivity;
import com.brivitra.benefit.activity.share_profit.ProfitRewardActivity;
import com.brivitra.benefit.activity.share_profit.RunSingleActivity;
import com.brivitra.benefit.activity.share_profit.ShareProfitActivity;
import com.brivitra.benefit.activity.share_profit.ShareProfitFilterActivity;
import com.brivitra.benefit.activity.share_profit.StatementsActivity;
import com.brivitra.benefit.activity.superior.MySuperiorActivity;
import com.brivitra.benefit.activity.team.MyTeamActivity;
import com.brivitra.benefit.activity.team.MyTeamDetailActivity;
import com.brivitra.benefit.activity.team.TeamMemberActivity;
import com.brivitra.benefit.activity.valet_server.IDRegistrationActivity;
import com.brivitra.benefit.activity.valet_server.PhoneRegistrationActivity;
import com.brivitra.benefit.activity.valet_server.ValeBuyRecordActivty;
import com.brivitra.benefit.activity.valet_server.ValeRegistrationRecordActivty;
import com.brivitra.benefit.activity.valet_server.ValetServerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract, whose one method receives the table to fill; with
 * no fields and no constructor of its own, every instance behaves the same.
 */
public class ARouter$$Group$$benefit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each build call takes, in order: route type, destination class, path, group name, a map of
    // parameter names to type codes or null, priority, and an extra int. Here the path argument
    // repeats the key. The group string, benefit on every entry, matches the first path segment,
    // which is how the library picks this class to load for such a path. Map.put replaces an
    // earlier value under the same key, but no key repeats in this method, so every entry
    // survives.
    atlas.put("/benefit/aboutme", RouteMeta.build(RouteType.ACTIVITY, AboutMeActivity.class, "/benefit/aboutme", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/addfriends", RouteMeta.build(RouteType.ACTIVITY, AddFriendsActivity.class, "/benefit/addfriends", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/adjustmenlist", RouteMeta.build(RouteType.ACTIVITY, AdjustmentListActivity.class, "/benefit/adjustmenlist", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/benefitposter", RouteMeta.build(RouteType.ACTIVITY, BenefitPosterActivity.class, "/benefit/benefitposter", "benefit", null, -1, Integer.MIN_VALUE));
    // Entries run in ascending key order, which only helps a reader find a route; lookups are by
    // exact key and do not depend on position. The customer consumption, coupon and growth-track
    // pages pass null, so no typed parameters are recorded for them.
    atlas.put("/benefit/consumerecord", RouteMeta.build(RouteType.ACTIVITY, ConsumeRecordActivity.class, "/benefit/consumerecord", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/costomercoupons", RouteMeta.build(RouteType.ACTIVITY, CostomerCouponsActivity.class, "/benefit/costomercoupons", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/costomergrowthtrack", RouteMeta.build(RouteType.ACTIVITY, CostomerGrowthTrackActivity.class, "/benefit/costomergrowthtrack", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/customerdetail", RouteMeta.build(RouteType.ACTIVITY, CustomerDetailActivity.class, "/benefit/customerdetail", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/customerfollow", RouteMeta.build(RouteType.ACTIVITY, CustomerFollowActivity.class, "/benefit/customerfollow", "benefit", null, -1, Integer.MIN_VALUE));
    // This is the one route in the group whose extra is not Integer.MIN_VALUE: -2147483647 equals
    // Integer.MIN_VALUE + 1, so its bit pattern differs from every other entry only in the lowest
    // bit. It also declares levelnumber with code 8. The anonymous HashMap subclass fills itself
    // in an instance initializer block, so the map is complete before build receives it.
    atlas.put("/benefit/customerlist", RouteMeta.build(RouteType.ACTIVITY, CustomerListActivity.class, "/benefit/customerlist", "benefit", new HashMap<String, Integer>() {{put("levelnumber", 8); }}, -1, -2147483647));
    atlas.put("/benefit/customerorder", RouteMeta.build(RouteType.ACTIVITY, CustomerOrderActivity.class, "/benefit/customerorder", "benefit", null, -1, Integer.MIN_VALUE));
    // The evaluation and exercise pages pass null as the parameter table, so any data they need
    // must come from extras the caller adds explicitly when navigating.
    atlas.put("/benefit/evaluated", RouteMeta.build(RouteType.ACTIVITY, EvaluatedActivity.class, "/benefit/evaluated", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/evaluatedhistory", RouteMeta.build(RouteType.ACTIVITY, EvaluatedHistoryActivity.class, "/benefit/evaluatedhistory", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/evaluatedlist", RouteMeta.build(RouteType.ACTIVITY, EvaluatedListActivity.class, "/benefit/evaluatedlist", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/evaluatedme", RouteMeta.build(RouteType.ACTIVITY, EvaluatedMeActivity.class, "/benefit/evaluatedme", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/exercisejoin", RouteMeta.build(RouteType.ACTIVITY, ExerciseJoinActivity.class, "/benefit/exercisejoin", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/exercisemsg", RouteMeta.build(RouteType.ACTIVITY, ExerciseMsgActivity.class, "/benefit/exercisemsg", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/fansdetail", RouteMeta.build(RouteType.ACTIVITY, FansDetailActivity.class, "/benefit/fansdetail", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/fanslist", RouteMeta.build(RouteType.ACTIVITY, FansListActivity.class, "/benefit/fanslist", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/friends", RouteMeta.build(RouteType.ACTIVITY, FriendsActivity.class, "/benefit/friends", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/group", RouteMeta.build(RouteType.ACTIVITY, GroupActivity.class, "/benefit/group", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/higherlevel", RouteMeta.build(RouteType.ACTIVITY, HigherLevelActivity.class, "/benefit/higherlevel", "benefit", null, -1, Integer.MIN_VALUE));
    // Declares two parameters, testid with code 8 and type with code 3. When the route is reached
    // from a URI, the library uses these codes to turn same-named query parameters into typed
    // extras. A query parameter whose name is not a key here gets no typed conversion, so a key
    // must change together with the name callers send.
    atlas.put("/benefit/home", RouteMeta.build(RouteType.ACTIVITY, BenefitActivity.class, "/benefit/home", "benefit", new HashMap<String, Integer>() {{put("testid", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/idregistration", RouteMeta.build(RouteType.ACTIVITY, IDRegistrationActivity.class, "/benefit/idregistration", "benefit", null, -1, Integer.MIN_VALUE));
    // Uses the same code pair as home, 8 and 3, under the names mMumber and mType; string keys
    // match case-sensitively, so callers must send these exact spellings.
    atlas.put("/benefit/infoperfect", RouteMeta.build(RouteType.ACTIVITY, InfoPerfectActivity.class, "/benefit/infoperfect", "benefit", new HashMap<String, Integer>() {{put("mMumber", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/levelhis", RouteMeta.build(RouteType.ACTIVITY, LevelHisActivity.class, "/benefit/levelhis", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/lowerlevel", RouteMeta.build(RouteType.ACTIVITY, LowerLevelActivity.class, "/benefit/lowerlevel", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/marketingcenter", RouteMeta.build(RouteType.ACTIVITY, MarketingCenterActivity.class, "/benefit/marketingcenter", "benefit", null, -1, Integer.MIN_VALUE));
    // The list and detail routes have separate keys, and the map matches whole strings, so
    // maxconsumer never resolves to maxconsumerdetail or the reverse.
    atlas.put("/benefit/maxconsumer", RouteMeta.build(RouteType.ACTIVITY, MaxConsumerListActivity.class, "/benefit/maxconsumer", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/maxconsumerdetail", RouteMeta.build(RouteType.ACTIVITY, MaxConsumerDetailActivity.class, "/benefit/maxconsumerdetail", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/mycustomer", RouteMeta.build(RouteType.ACTIVITY, MyCustomerActivity.class, "/benefit/mycustomer", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/mylevel", RouteMeta.build(RouteType.ACTIVITY, MyLevelActivity.class, "/benefit/mylevel", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/myperformance", RouteMeta.build(RouteType.ACTIVITY, MyPerformanceActivity.class, "/benefit/myperformance", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/myperformanceteam", RouteMeta.build(RouteType.ACTIVITY, MyPerformanceTeamActivity.class, "/benefit/myperformanceteam", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/mysuperior", RouteMeta.build(RouteType.ACTIVITY, MySuperiorActivity.class, "/benefit/mysuperior", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/myteam", RouteMeta.build(RouteType.ACTIVITY, MyTeamActivity.class, "/benefit/myteam", "benefit", null, -1, Integer.MIN_VALUE));
    // levelnumber appears on customerlist, myteamdetail and regconsumerlist, each time with code
    // 8, so the same parameter is converted the same way on each of these pages.
    atlas.put("/benefit/myteamdetail", RouteMeta.build(RouteType.ACTIVITY, MyTeamDetailActivity.class, "/benefit/myteamdetail", "benefit", new HashMap<String, Integer>() {{put("levelnumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/oa", RouteMeta.build(RouteType.ACTIVITY, OAActivity.class, "/benefit/oa", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/payrecord", RouteMeta.build(RouteType.ACTIVITY, PayRecordActivity.class, "/benefit/payrecord", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/performancedetail", RouteMeta.build(RouteType.ACTIVITY, PerformanceDetailActivity.class, "/benefit/performancedetail", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/performanceorder", RouteMeta.build(RouteType.ACTIVITY, PerformanceOrderActivity.class, "/benefit/performanceorder", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/performancequery", RouteMeta.build(RouteType.ACTIVITY, PerformanceQueryActivity.class, "/benefit/performancequery", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/performancestatedetail", RouteMeta.build(RouteType.ACTIVITY, PerformanceStateDetailActivity.class, "/benefit/performancestatedetail", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/performanceteam", RouteMeta.build(RouteType.ACTIVITY, PerformanceTeamActivity.class, "/benefit/performanceteam", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/perhistory", RouteMeta.build(RouteType.ACTIVITY, PerHistoryActivty.class, "/benefit/perhistory", "benefit", null, -1, Integer.MIN_VALUE));
    // The ID and phone registration pages share a package with valetserver, valebuyrecord and
    // valeregistration, yet sit apart from them in the table. Keys, not packages, decide where an
    // entry falls in this order.
    atlas.put("/benefit/phoneregistration", RouteMeta.build(RouteType.ACTIVITY, PhoneRegistrationActivity.class, "/benefit/phoneregistration", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/profitadjustment", RouteMeta.build(RouteType.ACTIVITY, ProfitRewardActivity.class, "/benefit/profitadjustment", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/promotion", RouteMeta.build(RouteType.ACTIVITY, PromotionActivity.class, "/benefit/promotion", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/promotionrecord", RouteMeta.build(RouteType.ACTIVITY, PromotionRecordActivity.class, "/benefit/promotionrecord", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/promotionresult", RouteMeta.build(RouteType.ACTIVITY, PromotionResultActivity.class, "/benefit/promotionresult", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/promotionreward", RouteMeta.build(RouteType.ACTIVITY, PromotionRewardActivity.class, "/benefit/promotionreward", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/qualified", RouteMeta.build(RouteType.ACTIVITY, QualifiedActivity.class, "/benefit/qualified", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/regconsumerdetail", RouteMeta.build(RouteType.ACTIVITY, RegConsumerDetailActivity.class, "/benefit/regconsumerdetail", "benefit", null, -1, Integer.MIN_VALUE));
    // Declares the same levelnumber parameter as customerlist but keeps the default extra
    // Integer.MIN_VALUE, so the two routes share only their parameter table.
    atlas.put("/benefit/regconsumerlist", RouteMeta.build(RouteType.ACTIVITY, RegConsumerListActivity.class, "/benefit/regconsumerlist", "benefit", new HashMap<String, Integer>() {{put("levelnumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/runsingle", RouteMeta.build(RouteType.ACTIVITY, RunSingleActivity.class, "/benefit/runsingle", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/shareProfit", RouteMeta.build(RouteType.ACTIVITY, ShareProfitActivity.class, "/benefit/shareprofit", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/sharepofitfilter", RouteMeta.build(RouteType.ACTIVITY, ShareProfitFilterActivity.class, "/benefit/sharepofitfilter", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/statements", RouteMeta.build(RouteType.ACTIVITY, StatementsActivity.class, "/benefit/statements", "benefit", null, -1, Integer.MIN_VALUE));
    // substitutepay and substitutepaydetail are distinct keys, and a prefix never resolves to the
    // longer route, since lookup compares the full path.
    atlas.put("/benefit/substitutepay", RouteMeta.build(RouteType.ACTIVITY, SubstitutePayActivity.class, "/benefit/substitutepay", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/substitutepaydetail", RouteMeta.build(RouteType.ACTIVITY, SubstitutePayDetailActivity.class, "/benefit/substitutepaydetail", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/teammember", RouteMeta.build(RouteType.ACTIVITY, TeamMemberActivity.class, "/benefit/teammember", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/valebuyrecord", RouteMeta.build(RouteType.ACTIVITY, ValeBuyRecordActivty.class, "/benefit/valebuyrecord", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/valeregistration", RouteMeta.build(RouteType.ACTIVITY, ValeRegistrationRecordActivty.class, "/benefit/valeregistration", "benefit", null, -1, Integer.MIN_VALUE));
    atlas.put("/benefit/valetserver", RouteMeta.build(RouteType.ACTIVITY, ValetServerActivity.class, "/benefit/valetserver", "benefit", null, -1, Integer.MIN_VALUE));
    // This is the last of 65 puts. No two keys in this method are equal, so one call to loadInto
    // adds 65 benefit entries to the table.
    atlas.put("/benefit/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/benefit/withdraw", "benefit", null, -1, Integer.MIN_VALUE));
  }
}
