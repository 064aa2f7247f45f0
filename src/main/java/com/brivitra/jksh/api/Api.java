/*
 * Retrofit service interface for the app's backend, covering friend levels, short-video upload and
 * signing, red packets, payments and account queries. Each method returns an RxJava Observable, so
 * the request only runs when a caller subscribes. POST endpoints take a ready-built RequestBody,
 * so callers must build and encode the JSON or form body themselves. GET endpoints pass their
 * inputs as query parameters.
 */
package com.brivitra.jksh.api;

import com.brivitra.jksh.model.AuthPwd;
import com.brivitra.jksh.model.CheckPassword;
import com.brivitra.jksh.model.OpenPacket;
import com.brivitra.jksh.model.Order;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.Packets;
import com.brivitra.jksh.model.Pay;
import com.brivitra.jksh.model.ReceivedRedP;
import com.brivitra.jksh.model.Sign;
import com.brivitra.jksh.model.TongBao;
import com.brivitra.jksh.model.UploadVideo;
import com.brivitra.jksh.model.allLevel;
import com.peltalin.app.model.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * Returns the generic BaseResponse and has no typed payload; defriend below does the same.
     */
    @POST("v1.0/level/importFriends")
    Observable<BaseResponse> importFriends(@Body RequestBody requestBody);

    @POST("v1.0/level/defriend")
    Observable<BaseResponse> defriend(@Body RequestBody requestBody);

    /********************************** 上传小视频 ******************************************/
    @POST("v1.1/ugsv/uploadVideo")
    Observable<UploadVideo> uploadVideo(
            @Body RequestBody body
    );

    /********************************** 用户收/发红包 *****************************************/
    @POST("v1.0/packet/sendPacket")
    Observable<Packet> sendPacket(
            @Body RequestBody body
    );

    /**
     * Opens a red packet; the request body is built by the caller and the result is parsed into
     * OpenPacket.
     */
    @POST("v1.0/packet/openPacket")
    Observable<OpenPacket> openPacket(
            @Body RequestBody body
    );

    /**
     * Starts a payment; the result is parsed into Pay. The pay password is verified separately
     * through authPayPassword.
     */
    @POST("v1.0/transaction/goPay")
    Observable<Pay> goPay(
            @Body RequestBody body
    );

    @POST("v1.0/transaction/authPayPassword")
    Observable<AuthPwd> authPayPassword(
            @Body RequestBody body
    );

    /**
     * Creates a packet order and returns an Order; the request shape is defined by the caller's
     * RequestBody.
     */
    @POST("v1.0/packet/initOrder")
    Observable<Order> initOrder(
            @Body RequestBody body
    );


    /**********************************获取用户小视频签名******************************************/
    @GET("v1.0/ugsv/getSign")
    Observable<Sign> getSign();


    /*******************************获取通宝帐户检查是否设密*****************************************/
    @GET("v1/accounts/member/checkPasswordStatus")
    Observable<CheckPassword> checkPasswordStatus();


    /**
     * Both account and type are sent as string query parameters named exactly account and type.
     */
    @GET("v1.0/level/allLevel")
    Observable<allLevel> getAllLevel(@Query("account")String account ,@Query("type")String type );

    /**
     * Checks the received state of one packet, identified by its long packetId.
     */
    @GET("v1.0/packet/isReceived")
    Observable<ReceivedRedP> isReceived(@Query("packetId") long packetId);

    /**
     * Sends groupId, packageId and type as query parameters; the second one is named packageId,
     * not packetId.
     */
    @GET("v1.0/packet/packetRecord")
    Observable<Packets> packetRecord(
            @Query("groupId") long groupId, @Query("packageId") long packageId,
            @Query("type") int type
    );

    /********************获取账户信息*****************************************/
  @GET("v1.0/account/selectAccountsByPrimaryKeys")
  Observable<TongBao> selectAccountsByPrimaryKeys( @Query("accountTypeId") int accountTypeId);


}
