/*
 * Declares view callbacks for a RespMiGang response and a RespMiGangSum total, with action keys
 * 2003 and 2004 that pair each presenter with its view.
 */
package com.brivitra.tongbao.contract;

import com.brivitra.tongbao.bean.migang.RespMiGang;
import com.brivitra.tongbao.bean.migang.RespMiGangSum;
import com.lansaza.mvp.view.BaseView;

public interface MiGangContract {
    interface IMiGangView extends BaseView{
        void _migangs(RespMiGang respMiGang);
    }

    interface IMiGangSumView extends BaseView{
        void _migangSum(RespMiGangSum respMiGangSum);
    }
    interface TongBaoAction {

        int MIGANG = 2003;
        int MIGANGSUM = 2004;

    }
}
