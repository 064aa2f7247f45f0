/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose methods each
 * map one request to a typed RxJava Observable. A caller obtains an implementation from a Retrofit
 * instance, calls a method, and subscribes; Retrofit builds the URL from the annotation's relative
 * path plus the arguments, sends the request, and converts the response body into the declared
 * bean type. The interface keeps no state. Paging is not uniform: most lists put currentPage and
 * pageSize into the path, a few send them as query parameters, and getOrderList sends startRow
 * instead.
 */
package com.brivitra.benefit.api;

import com.brivitra.benefit.bean.PerHistoryBean;
import com.brivitra.benefit.bean.RespChangeRole;
import com.brivitra.benefit.bean.alliance.RespStarCust;
import com.brivitra.benefit.bean.alliance.RespStarTeam;
import com.brivitra.benefit.bean.customer.RespCusOrder;
import com.brivitra.benefit.bean.customer.RespCustomerChangeNum;
import com.brivitra.benefit.bean.customer.RespCustomers;
import com.brivitra.benefit.bean.customer.RespFans;
import com.brivitra.benefit.bean.customer.RespFansDetail;
import com.brivitra.benefit.bean.customer.RespHistoryCustomer;
import com.brivitra.benefit.bean.customer.RespMaxCustomer;
import com.brivitra.benefit.bean.customer.RespMaxCustomerDetail;
import com.brivitra.benefit.bean.customer.RespReg;
import com.brivitra.benefit.bean.customer.RespRegDetail;
import com.brivitra.benefit.bean.customer.RespVip;
import com.brivitra.benefit.bean.friends.RespFriends;
import com.brivitra.benefit.bean.friends.RespFriendsums;
import com.brivitra.benefit.bean.home.RespBenefit;
import com.brivitra.benefit.bean.home.RespPerfectInfo;
import com.brivitra.benefit.bean.home.RespResult;
import com.brivitra.benefit.bean.home.RespUserPageInfo;
import com.brivitra.benefit.bean.oa.MysuperiorSum;
import com.brivitra.benefit.bean.oa.Mysuperiorlist;
import com.brivitra.benefit.bean.performance_query.RespGoods;
import com.brivitra.benefit.bean.performance_query.RespPerformance;
import com.brivitra.benefit.bean.performance_query.RespPerformanceDetail;
import com.brivitra.benefit.bean.performance_query.RespPerformanceList;
import com.brivitra.benefit.bean.performance_query.RespPerformanceOrder;
import com.brivitra.benefit.bean.performance_query.RespPerformanceState;
import com.brivitra.benefit.bean.performance_query.RespRules;
import com.brivitra.benefit.bean.promotion.RespGeneralize;
import com.brivitra.benefit.bean.promotion.RespGeneralizeList;
import com.brivitra.benefit.bean.promotion.RespGeneralizeMoney;
import com.brivitra.benefit.bean.promotion.RespGeneralizePeople;
import com.brivitra.benefit.bean.promotion.RespGeneralizeUser;
import com.brivitra.benefit.bean.promotion.RespPeopleCount;
import com.brivitra.benefit.bean.promotion.RespRank;
import com.brivitra.benefit.bean.qualified.RespChangeInfo;
import com.brivitra.benefit.bean.qualified.RespDownInfo;
import com.brivitra.benefit.bean.qualified.RespLevelChange;
import com.brivitra.benefit.bean.qualified.RespSubstitutePay;
import com.brivitra.benefit.bean.qualified.RespSubstitutePayRecord;
import com.brivitra.benefit.bean.qualified.RespUpdelegate;
import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.brivitra.benefit.bean.share_profit.RespReward;
import com.brivitra.benefit.bean.share_profit.RespStatements;
import com.brivitra.benefit.bean.superior.RespSuperior;
import com.brivitra.benefit.bean.team.RespTeam;
import com.brivitra.benefit.bean.team.RespTeamDetail;
import com.brivitra.benefit.bean.team.RespTeamUserInfo;
import com.brivitra.benefit.bean.valet_server.RespRegID;
import com.brivitra.benefit.bean.valet_server.RespRegPhone;
import com.brivitra.benefit.bean.valet_server.RespRegRecord;
import com.peltalin.app.model.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit reads these annotations when a method is first invoked on the generated proxy, so a
 * malformed annotation surfaces then, not at compile time. Each call returns a new cold
 * Observable: nothing is sent until subscription, and subscribing twice sends two requests. Paths
 * have no leading slash, so each is appended to the base URL's path. For example,
 * getRegisterUserInfo(1, 20, "x", null) requests
 * "v1.0/yylm_mycustomer/RegisterUserInfo/1/20?levelNumber=x", because Retrofit drops a query
 * parameter whose value is null. The int and long parameters cannot be null and are always sent.
 * Two pairs of methods differ only in the response type: getSubstitutePay and
 * getSubstitutePayRecord use the same path, as do getPerSumDetail and getPerSumState apart from
 * the version segment. In each pair, the converter reads that endpoint's body into a different
 * bean.
 */
public interface Api {

    // ==================================== 增 ============================================================
    @POST("v1.0/registered/cardId")
    Observable<RespRegID> registerByCardId(@Body RequestBody body);

    /**
     * Like registerByCardId, this sends the caller-built RequestBody unchanged as the POST body.
     * The caller therefore chooses the media type and the serialized fields, and Retrofit adds
     * nothing. Both registration calls sit under "v1.0/registered/", the same path that
     * requestRegisterCode reaches with a GET. Its voice flag is turned into the text "true" or
     * "false" in the query string, so requestRegisterCode("x", true) ends in
     * "?phone=x&voice=true". The response body is read as RespRegPhone rather than the RespRegID
     * used for the card-id variant, so the two registration paths cannot share one result handler.
     */
    @POST("v1.0/registered/phone")
    Observable<RespRegPhone> registerByPhone(@Body RequestBody body);

    /**
     * The trailing slash in this path is kept exactly as written, so the request goes to
     * ".../member_remark/" and not ".../member_remark". The same holds for "v1.0/evaluation/"
     * below and for "v1.0/registered/" used by requestRegisterCode. The reply is converted to
     * RespFriendsums, the same type getMyFriendsNum returns. Code that handles the friend count
     * can therefore consume the result of a remark submission without another mapping step.
     */
    @POST("v1.0/member_remark/")
    Observable<RespFriendsums> submitMemberRemark(@Body RequestBody body);

    /**
     * The reply is read only as BaseResponse, the shared base type, so callers get whatever that
     * type exposes and no endpoint-specific payload. With Retrofit's RxJava adapter and a plain
     * body type, a non-2xx HTTP status reaches the subscriber as an onError event rather than as
     * an emitted BaseResponse. Error handling belongs in the subscriber, not in a check on the
     * returned object.
     */
    @POST("v1.0/evaluation/")
    Observable<BaseResponse> submitEvaluation(@Body RequestBody body);


    // ==================================== 查 ============================================================
    @GET("v1.0/share_details/perfectInfo")
    Observable<RespPerfectInfo> getPerfectInfo(@Query("number") String number, @Query("type") int type);
    //获得转级id列表
    @GET("v1.0/share_details/changeRole")
    Observable<RespChangeRole> getChangeRole(@Query("number") String number, @Query("type") int type);
    // 粉丝零售信息
    @GET("v1.0/yylm_mycustomer/DateFansRetailInfo/{currentPage}/{pageSize}")
    Observable<RespFans> getDateFansRetailInfo(@Path("currentPage") int currentPage,
                                         @Path("pageSize") int pageSize,
                                         @Query("status") int status);


    //客户变更历史
    @GET("v1.0/yylm_mycustomer/MyCustomerChangeInfo/{currentPage}/{pageSize}")
    Observable<RespHistoryCustomer> getMyCustomerChangeInfo(@Path("currentPage") int currentPage,
                                                      @Path("pageSize") int pageSize,
                                                      @Query("type") int type,
                                                      @Query("status") int status,
                                                      @Query("roleNumber") String roleNumber);

    // 带分页分享收益中的收益统计
    @GET("v1.0/share_info/param/{currentPage}/{pageSize}")
    Observable<RespProfits> getShareInfoParam(@Path("currentPage") int currentPage,
                                              @Path("pageSize") int pageSize,
                                              @Query("stateType") int stateType,
                                              @Query("sumType") int sumType,
                                              @Query("timeType") String timeType,
                                              @Query("startTime") String startTime,
                                              @Query("endTime") String endTime);


    //业绩对账
    @GET("v1.0/yylm_myteam/teamInfo/{currentPage}/{pageSize}")
    Observable<RespTeamUserInfo> getTeamUserInfo(@Path("currentPage") int currentPage,
                                                 @Path("pageSize") int pageSize,
                                                 @Query("delegateId") long userId,
                                                 @Query("ruleNumber") String ruleNumber,
                                                 @Query("status") int status);

    //	描述：获取当月启动或者失效的团队列表
    @GET("v1.0/perinfo/peradjust/{currentPage}/{pageSize}")
    Observable<RespPerformanceOrder> getPerAdjust(@Path("currentPage")int currentPage,
                                                  @Path("pageSize")int pageSize,
                                                  @Query("ruleNumber") String ruleNumber,
                                                  @Query("type")int type,
                                                  @Query("yearQuarterMonth")int yearQuarterMonth);



    //团队业绩明细
    @GET("qt/order/v1/queryOrderList")
    Observable<RespCusOrder> getOrderList(@Query("status") int status,
                                          @Query("userId") long userId,
                                          @Query("startRow") int startRow,
                                          @Query("pageSize") int pageSize);


    //我的推广提现记录
    @GET("v1.0/generalize/money/list/")
    Observable<RespGeneralizeList> getGeneralizeMoneyList(@Query("type")int type,
                                                          @Query("currentPage")int currentPage,
                                                          @Query("pageSize")int pageSize);

    //历史评价查询
    @GET("v1.0/evaluation/my_evaluation/list/{type}/{currentPage}/{pageSize}")
    Observable<Mysuperiorlist> getEvaluationList(@Path("type") int type,
                                                 @Path("currentPage") int currentPage,
                                                 @Path("pageSize") int pageSize);

    //显示下级产品成果
    @GET("v1.0/achievementShow/getListByOrderId")
    Observable<RespGoods> getAchievementByOrderId(@Query("orderId") String orderId,
                                                  @Query("goodsId") String goodsId);

    //    降级参数
    @GET("v1.0/crm_myupdelegate/getDownInfo")
    Observable<RespDownInfo> getDownInfo();

    //    升级申请
    @GET("v1.0/crm_levelchange/myUpdelegate")
    Observable<RespUpdelegate> getMyUpdelegate();

    //    会员转级申请记录
    @GET("v1.0/crm_myupdelegate/memberChangeInfo")
    Observable<RespChangeInfo> getMemberChangeInfo();

    //    代表转级申请记录
    @GET("v1.0/crm_myupdelegate/updeleteChangeInfo")
    Observable<RespChangeInfo> getUpdeleteChangeInfo();

    //    明星会员统计信息
    @GET("v1.0/crm_mystarcustomer/getStarCust")
    Observable<RespStarCust> getStarCust();

    //    明星团队统计信息
    @GET("v1.0/crm_mystarteam/getStarTeam")
    Observable<RespStarTeam> getStarTeam();

    //    我的上级
    @GET("v1.0/mysuperior")
    Observable<RespSuperior> getMySuperior();

    //    评价总结
    @GET("v1.0/evaluation/my_evaluation/sum")
    Observable<MysuperiorSum> getEvaluationSum();

    //    会员主页信息
    @GET("v1.0/share_details/userHomePageInfo")
    Observable<RespUserPageInfo> getUserHomePageInfo();

    //    我的益宝
    @GET("v1.0/share_details/selectUserDetail")
    Observable<RespBenefit> getUserDetail();

//    我的业绩
    @GET("v1.0/perinfo/statisPerOrder")
    Observable<RespPerformanceList> getStatisPerOrder();

    /**
     * Unlike the "v1.0/..." and "v1.1/..." paths, this one begins with "admin/". It is still
     * relative, so it resolves against the same base URL as every other method here, and any
     * change to that base URL moves this request too. It takes no arguments, so the URL and query
     * string are fixed and each subscription sends an identical request.
     */
    @GET("admin/v1.0/rule_indent/rule_indent")
    Observable<RespRules> getRuleIndent();

    /**
     * Like getRuleIndent just above, this takes no parameters, so every call fetches the same URL.
     * Its body is read into PerHistoryBean, which comes from the bean package itself rather than
     * from one of the Resp-prefixed sub-packages used by most methods. Any change to the
     * endpoint's JSON shape must therefore be matched in that class for the conversion to keep
     * working.
     */
    @GET("v1.0/performanceChange/performanceChangeInfo")
    Observable<PerHistoryBean> getPerformanceChangeInfo();

    //已转入钱包的金额(总收益)
    @GET("v1.0/generalize/money")
    Observable<RespGeneralize> getGeneralizeMoney();

    //可提现金额(总收益-已推广)
    @GET("v1.0/generalize/money/sum")
    Observable<RespGeneralizeMoney> getGeneralizeMoneySum();

    //总收益(客户推广+会员推广)
    @GET("v1.0/generalize/people/sum")
    Observable<RespGeneralizePeople> getGeneralizePeopleSum();

    //    推广排行
    @GET("v1.0/generalize/rank")
    Observable<RespRank> getRank();

    //    推广结果
    @GET("v1.0/generalize/result")
    Observable<RespResult> getResult();

    //推广人数数量（分类统计）
    @GET("v1.0/generalize/peopleCount")
    Observable<RespPeopleCount> getPeopleCount();

    //推广记录（公用）
    @GET("v1.0/generalize/user/")
    Observable<RespGeneralizeUser> getGeneralizeUser(@Query("type") int type,
                                                     @Query("currentPage") int currentPage,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("level") String level);

    //注册用户信息
    @GET("v1.0/yylm_mycustomer/RegisterUserInfo/{currentPage}/{pageSize}")
    Observable<RespReg> getRegisterUserInfo(@Path("currentPage") int currentPage,
                                            @Path("pageSize") int pageSize,
                                            @Query("levelNumber") String levelNumber,
                                            @Query("phoneOrName") String phoneOrName);

    // 注册用户详细信息
    @GET("v1.0/yylm_mycustomer/MemberRetailInfo")
    Observable<RespRegDetail> getMemberRetailInfo(@Query("userId") long userId);

    // 会员数量
    @GET("v1.0/yylm_myfriends/MyFrindsNum")
    Observable<RespFriendsums> getMyFriendsNum(@Query("status") int status);

    //    会员信息列表
    @GET("v1.0/yylm_myfriends/MyFrinds/{currentPage}/{pageSize}")
    Observable<RespFriends> getMyFriends(@Path("currentPage") int currentPage,
                                         @Path("pageSize") int pageSize,
                                         @Query("status") int status,
                                         @Query("phoneOrName") String phoneOrName);

    //    大客户列表
    @GET("v1.0/yylm_mycustomer/BigCustomerUserInfo/{currentPage}/{pageSize}")
    Observable<RespMaxCustomer> getBigCustomerUserInfo(@Path("currentPage") int currentPage,
                                                       @Path("pageSize") int pageSize,
                                                       @Query("phoneOrName") String phoneOrName);

    //	大客户信息
    @GET("v1.0/yylm_mycustomer/OneBigCustomerUserInfo")
    Observable<RespMaxCustomerDetail> getOneBigCustomerUserInfo(@Query("userId") long userId);

    //    有价值用户信息列表
    @GET("v1.0/yylm_mycustomer/WorthUserInfo/{currentPage}/{pageSize}")
    Observable<RespVip> getWorthUserInfo(@Path("currentPage") int currentPage,
                                         @Path("pageSize") int pageSize,
                                         @Query("levelNumber") String levelNumber,
                                         @Query("phoneOrName") String phoneOrName);

    //  粉丝零售详情
    @GET("v1.0/yylm_mycustomer/OneFansRetailInfo")
    Observable<RespFansDetail> getOneFansRetailInfo(@Query("userId") long userId);

    //  客户数量
    @GET("v1.0/yylm_mycustomer/MycustomerNumber")
    Observable<RespCustomers> getMyCustomerNumber(@Query("userId") long userId);

    //  代付信息
    @GET("v1.0/yylm_mycustomer/OneFansRetailInfo1dddd")
    Observable<RespSubstitutePay> getSubstitutePay(@Query("userId") long userId);

    //  代付记录
    @GET("v1.0/yylm_mycustomer/OneFansRetailInfo1dddd")
    Observable<RespSubstitutePayRecord> getSubstitutePayRecord(@Query("userId") long userId);

    //  团队数量
    @GET("v1.0/yylm_myteam/YylmMyTeamNumber")
    Observable<RespTeam> getMyTeamNumber(@Query("userId") long userId);

    //  团队成员详情
    @GET("v1.0/yylm_myteam/teamUserInfo")
    Observable<RespTeamDetail> getTeamUserDetail(@Query("userId") long userId);

    //    业绩统计
    @GET("v1.0/perinfo/perstatis")
    Observable<RespPerformance> getPerStatis_yy(@Query("type") int type,
                                                @Query("yearQuarterMonth") int yearQuarterMonth);

    //    订单中也要显示业绩
    @GET("v1.1/perinfo/perSumDetail")
    Observable<RespPerformanceDetail> getPerSumDetail(@Query("orderNumber") String orderNumber);

    //   订单业绩状态
    @GET("v1.0/perinfo/perSumDetail")
    Observable<RespPerformanceState> getPerSumState(@Query("orderNumber") String orderNumber);

    //    转级历史
    @GET("v1.0/crm_myupdelegate/levelChange")
    Observable<RespLevelChange> getLevelChange(@Query("accountId") String accountId);

    //    注册信息
    @GET("v1.0/registered/info/{currentPage}/{pageSize}")
    Observable<RespRegRecord> getRegisterInfo(@Path("currentPage") int currentPage,
                                              @Path("pageSize") int pageSize);

    //    分享益宝界面
    @GET("v1.0/share_details/selectSumOddInfo")
    Observable<RespStatements> getSumOddInfo(@Query("sumOdd") String sumOdd);

    //    详细数据
    @GET("v1.0/share_details/selectShareDetail")
    Observable<RespReward> getShareDetail(@Query("shareBenefitNumbers") String shareBenefitNumbers);


    //    客户变更数量
    @GET("v1.0/yylm_mycustomer/MyCustomerChangeNum")
    Observable<RespCustomerChangeNum> getMyCustomerChangeNum(@Query("roleNumber") String roleNumber);

    //    发送验证码（voice 是否发送语音）
    @GET("v1.0/registered/")
    Observable<BaseResponse> requestRegisterCode(@Query("phone") String phone, @Query("voice") boolean voice);
}
