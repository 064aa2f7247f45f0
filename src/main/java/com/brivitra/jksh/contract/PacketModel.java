/*
 * Sends red-packet, wallet and account HTTP requests. Each method builds an Api client from RxHttp
 * against one of three hosts: the app service for packets, orders and records; the wallet service
 * for accounts, payment and payment-password checks; and the sso service for password status.
 * Every client uses timeouts of 10 with logging on. The endpoint Observable and the caller's
 * Observer then go to BaseModel.subscribe. No state is kept, so this class enforces no call order,
 * and results arrive only through each Observer.
 */
package com.brivitra.jksh.contract;

import com.brivitra.jksh.api.Api;
import com.brivitra.jksh.model.AuthPwd;
import com.brivitra.jksh.model.CheckPassword;
import com.brivitra.jksh.model.OpenPacket;
import com.brivitra.jksh.model.Order;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.Packets;
import com.brivitra.jksh.model.Pay;
import com.brivitra.jksh.model.ReceivedRedP;
import com.brivitra.jksh.model.TongBao;
import com.lansaza.mvp.model.BaseModel;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

public class PacketModel extends BaseModel {

    /**
     * Creates a packet from the body the caller built; the Packet response goes to observer.
     */
    public void sendPacket(RequestBody request, Observer<Packet> observer) {
        // A new Api proxy is built on each call, and the base URL chosen here decides which
        // service handles the request.
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.sendPacket(request);
        subscribe(observable, observer);
    }

    public void openPacket(RequestBody request, Observer<OpenPacket> observer) {
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.openPacket(request);
        subscribe(observable, observer);
    }

    /**
     * Uses the wallet base URL. The int userId goes to selectAccountsByPrimaryKeys, and the result
     * is typed as TongBao.
     */
    public void getTongBao(int userId, Observer<TongBao> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://wallet-api.example/wallet/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.selectAccountsByPrimaryKeys(userId);
        subscribe(observable, observer);
    }

    /**
     * Payment goes to the wallet host through goPay, while initOrder below uses the app host, so
     * the two calls reach different services.
     */
    public void pay(RequestBody request, Observer<Pay> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://wallet-api.example/wallet/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.goPay(request);
        subscribe(observable, observer);
    }

    /**
     * Checks the payment password on the wallet host through authPayPassword; the result arrives
     * as AuthPwd.
     */
    public void authPwd(RequestBody request, Observer<AuthPwd> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://wallet-api.example/wallet/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.authPayPassword(request);
        subscribe(observable, observer);
    }

    /**
     * Orders are created on the app host, not the wallet host that pay uses.
     */
    public void initOrder(RequestBody request, Observer<Order> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.initOrder(request);
        subscribe(observable, observer);
    }

    /**
     * Paged record query. userId, pageNum and pageSize pass straight to packetRecord with no range
     * checks, so whether pages are counted from zero or one is left to the server.
     */
    public void getPackets(long userId, long pageNum, int pageSize, Observer<Packets> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.packetRecord(userId, pageNum, pageSize);
        subscribe(observable, observer);
    }

    /**
     * Asks by packet id whether the current user has received a packet; RedPFragment calls this
     * from initData.
     */
    public void isReceived(long packetId, Observer<ReceivedRedP> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.isReceived(packetId);
        subscribe(observable,observer);
    }

    /**
     * Takes no user argument. The sso base URL, unlike the other two hosts, has no path segment
     * after the host name.
     */
    public void checkPassword(Observer<CheckPassword> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://sso-api.example/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.checkPasswordStatus();
        subscribe(observable, observer);
    }

}
