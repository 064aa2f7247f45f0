package com.brivitra.jksh.model;

import com.brivitra.tongbao.transfer.bean.RespAccount;
import com.peltalin.app.model.BaseResponse;

/**
 * The member's accounts, as the wallet answers them.
 */
public class TongBao extends BaseResponse {

    private RespAccount data;

    public RespAccount getData() {
        return data;
    }
}
