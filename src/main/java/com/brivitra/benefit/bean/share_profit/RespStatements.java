package com.brivitra.benefit.bean.share_profit;

import com.brivitra.benefit.bean.performance_query.RespGoods;
import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The orders of a profit sum: their goods.
 */
public class RespStatements extends BaseResponse {

    private List<RespGoods.DataBean> data;

    public List<RespGoods.DataBean> getData() {
        return data;
    }
}
