/*
 * Wraps the packet calls of a PacketModel. Each public method starts one request and passes its
 * successful result to a matching PacketContract view, fetched by mRequestId. The constructor
 * registers the model that every method fetches back, so it must run first. Each request gets a
 * fresh CommonObserver whose onSuccess hands the result to a small helper that calls the view.
 * Most failures reach no view at all; only pay and authPwd react to errors, and both report
 * through the IPay view.
 */
package com.brivitra.jksh.presenter;

import android.content.Context;

import com.brivitra.jksh.contract.PacketContract;
import com.brivitra.jksh.contract.PacketModel;
import com.brivitra.jksh.model.AuthPwd;
import com.brivitra.jksh.model.CheckPassword;
import com.brivitra.jksh.model.OpenPacket;
import com.brivitra.jksh.model.Order;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.Packets;
import com.brivitra.jksh.model.Pay;
import com.brivitra.jksh.model.ReceivedRedP;
import com.brivitra.jksh.model.TongBao;
import com.lansaza.mvp.presenter.BasePresenter;
import com.lansaza.rxhttp.observer.CommonObserver;

import okhttp3.RequestBody;

public class PacketPresenter extends BasePresenter {

    public PacketPresenter(Context mContext, int requestId) {
        super(mContext, requestId);
        // Registers the model under requestId; each method below fetches it back with
        // getModel(mRequestId, PacketModel.class).
        addModel(requestId, new PacketModel());
    }

    public void sendPacket(RequestBody body) {
        getModel(mRequestId, PacketModel.class).sendPacket(body, new CommonObserver<Packet>() {
            @Override
            protected void onSuccess(Packet packet) {
                // The helper defers getView until the response arrives, so the view is looked up
                // at that moment rather than when sendPacket is called.
                handlePacket(packet);
            }

            protected void handlePacket(Packet packet) {
                getView(mRequestId, PacketContract.ISendPacket.class).onSendPacket(packet);
            }

            // An empty onError means a failed send gives ISendPacket no callback, so the view
            // cannot tell a failure from a request still pending.
            @Override
            protected void onError(String error) {

            }
        });
    }

    public void openPacket(RequestBody body) {
        getModel(mRequestId, PacketModel.class).openPacket(body, new CommonObserver<OpenPacket>() {
            @Override
            protected void onSuccess(OpenPacket packet) {
                handleOpenPacket(packet);
            }

            protected void handleOpenPacket(OpenPacket packet) {
                getView(mRequestId, PacketContract.IOpenPacket.class).onOpenPacket(packet);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }

    /**
     * The int amount goes straight to the model; no RequestBody is built here.
     */
    public void getTongBao(int amount) {
        getModel(mRequestId, PacketModel.class).getTongBao(amount, new CommonObserver<TongBao>() {
            @Override
            protected void onSuccess(TongBao tongBao) {
                handleTongBao(tongBao);
            }

            protected void handleTongBao(TongBao tongBao) {
                getView(mRequestId, PacketContract.IGetTongBao.class).onGetTongBao(tongBao);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }

    public void pay(RequestBody body) {
        getModel(mRequestId, PacketModel.class).pay(body, new CommonObserver<Pay>() {
            @Override
            protected void onSuccess(Pay pay) {
                handlePay(pay);
            }

            // A failed payment skips onPay and calls onAuthFinish instead, dropping the error
            // text.
            @Override
            protected void onError(String error) {
                getView(mRequestId, PacketContract.IPay.class).onAuthFinish();
            }

            protected void handlePay(Pay pay) {
                getView(mRequestId, PacketContract.IPay.class).onPay(pay);
            }
        });
    }

    public void authPwd(RequestBody body) {
        getModel(mRequestId, PacketModel.class).authPwd(body, new CommonObserver<AuthPwd>() {
            @Override
            protected void onSuccess(AuthPwd authPwd) {
                handleAuthPwd(authPwd);
            }

            // Failures go to the IPay view, not IAuthPwd, so the screen implementing IPay under
            // this requestId gets onAuthFinish for both payment and password failures.
            @Override
            protected void onError(String error) {
                getView(mRequestId, PacketContract.IPay.class).onAuthFinish();
            }

            protected void handleAuthPwd(AuthPwd authPwd) {
                getView(mRequestId, PacketContract.IAuthPwd.class).onAuthPwd(authPwd);
            }
        });
    }

    /**
     * Like openPacket and getPacket, initOrder ignores errors, so IInitOrder hears onInitOrder
     * only when the request succeeds.
     */
    public void initOrder(RequestBody body) {
        getModel(mRequestId, PacketModel.class).initOrder(body, new CommonObserver<Order>() {
            @Override
            protected void onSuccess(Order order) {
                handleOrder(order);
            }

            protected void handleOrder(Order order) {
                getView(mRequestId, PacketContract.IInitOrder.class).onInitOrder(order);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }

    /**
     * Forwards to the model's getPackets with packetId, userId and page unchanged and delivers one
     * Packets result per call.
     */
    public void getPacket(long packetId, long userId, int page) {
        getModel(mRequestId, PacketModel.class).getPackets(packetId, userId, page, new CommonObserver<Packets>() {
            @Override
            protected void onSuccess(Packets packets) {
                handlePackets(packets);
            }

            protected void handlePackets(Packets packets) {
                getView(mRequestId, PacketContract.IGetPacket.class).onGetPacket(packets);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }

    public void isReceived(long packetId) {

        // Only a success reaches IIsreceived; on error the view hears nothing.
        getModel(mRequestId, PacketModel.class).isReceived(packetId, new CommonObserver<ReceivedRedP>() {
            @Override
            protected void onSuccess(ReceivedRedP packet) {
                handleReceived(packet);
            }

            protected void handleReceived(ReceivedRedP packet) {

                getView(mRequestId, PacketContract.IIsreceived.class).onIsReceived(packet);

            }

            @Override
            protected void onError(String error) {

            }
        });
    }

    public void checkPassword() {
        // No argument is sent from here, and as elsewhere only a success reaches ICheckPassword.
        getModel(mRequestId, PacketModel.class).checkPassword(new CommonObserver<CheckPassword>() {
            @Override
            protected void onSuccess(CheckPassword checkPassword) {
                handleCheckPassword(checkPassword);
            }

            protected void handleCheckPassword(CheckPassword checkPassword) {
                getView(mRequestId, PacketContract.ICheckPassword.class).onCheckPassword(checkPassword);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }
}
