package com.brivitra.tongbao.home.api;

import com.brivitra.tongbao.home.bean.Coupon;
import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {

    /** The user's account balances, for the client named. */
    @GET("wallet/accounts")
    Observable<ApiResult<RespHomeAaccounts>> getAccounts(@Query("client") String client);

    /** The coupon card: what the user holds and whether a new coupon can be taken. */
    @GET("coupon/tip")
    Observable<ApiResult<Coupon>> getCoupons();
}
