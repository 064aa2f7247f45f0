/*
 * Declares a Retrofit GET of migang/sum, relative to the client's base URL. Its RxJava Observable
 * emits the result wrapped in ApiResult.
 */
package com.brivitra.tongbao.migang.api;

import com.brivitra.tongbao.migang.bean.RespMiGangSum;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface Api {

    /** The user's MiGang totals. */
    @GET("migang/sum")
    Observable<ApiResult<RespMiGangSum>> fetchSum();
}
