/*
 * Defines red-packet and wallet action codes, and one view callback interface for each operation.
 * A presenter registered under an action code delivers its parsed response to the view that
 * implements the matching interface. RedPFragment, for example, uses ACTION_IS_RECEIVED with
 * IIsreceived.
 */
package com.brivitra.jksh.contract;

import com.brivitra.jksh.model.AuthPwd;
import com.brivitra.jksh.model.CheckPassword;
import com.brivitra.jksh.model.OpenPacket;
import com.brivitra.jksh.model.Order;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.Packets;
import com.brivitra.jksh.model.Pay;
import com.brivitra.jksh.model.ReceivedRedP;
import com.brivitra.jksh.model.TongBao;
import com.lansaza.mvp.view.BaseView;

public interface PacketContract {

    /**
     * Codes run from 5003 to 5011, not in declaration order. SendRedPActivity writes its codes as
     * numbers, so changing a value breaks that match.
     */
    interface PacketAction {
        /**
         * Values 5003 to 5009 overlap codes in FriendContract and VideoContract, so the same
         * number can stand for different actions depending on which contract's presenter it keys.
         */
        int ACTION_OPEN_PACKET = 5004;
        int ACTION_SEND_PACKET = 5003;
        int ACTION_GET_TONGBAO = 5005;
        int ACTION_PAY = 5006;
        int ACTION_INIT_ORDER = 5008;
        int ACTION_AUTH_PWD = 5007;
        int ACTION_GET_PACKETS = 5009;
        int ACTION_IS_RECEIVED = 5010;
        int ACTION_CHECK_PASSWORD = 5011;
    }


    interface ISendPacket extends BaseView {
        void onSendPacket(Packet packet);
    }

    interface IOpenPacket extends BaseView {
        void onOpenPacket(OpenPacket openPacket);
    }

    interface IGetTongBao extends BaseView {
        void onGetTongBao(TongBao tongbao);
    }

    /**
     * IPay and IAuthPwd both declare onAuthFinish with the same signature. A view implementing
     * both needs only one method, and that method is called from either flow.
     */
    interface IPay extends BaseView {
        void onPay(Pay pay);

        void onAuthFinish();
    }

    interface IInitOrder extends BaseView {
        void onInitOrder(Order order);
    }

    interface IAuthPwd extends BaseView {
        void onAuthPwd(AuthPwd authPwd);

        void onAuthFinish();
    }

    interface IGetPacket extends BaseView {
        void onGetPacket(Packets packets);
    }

    /**
     * RedPFragment implements this and decides which buttons to show from the ReceivedRedP it
     * gets.
     */
    interface IIsreceived extends  BaseView{
        void onIsReceived(ReceivedRedP receivedRedP);
    }

    interface  ICheckPassword extends  BaseView{
        void onCheckPassword(CheckPassword checkPassword);
    }
}
