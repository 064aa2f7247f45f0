package com.brivitra.tongbao.transfer.api;

import com.brivitra.tongbao.transfer.bean.RespAccount;
import com.brivitra.tongbao.transfer.bean.RespTransfer;
import com.lansaza.core.http.model.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {

    /** The accounts money can be transferred from. */
    @GET("transfer/accounts")
    Observable<ApiResult<RespAccount>> getAccount();

    /** One page of the user's transfers, newest first; pages count from 0. */
    @GET("transfer/list")
    Observable<ApiResult<List<RespTransfer>>> getTransfers(@Query("page") int page, @Query("size") int pageSize);
}
