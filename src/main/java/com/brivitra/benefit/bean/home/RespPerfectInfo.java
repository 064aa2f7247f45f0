package com.brivitra.benefit.bean.home;

import com.peltalin.app.model.BaseResponse;

/**
 * The information a member still has to complete.
 */
public class RespPerfectInfo extends BaseResponse {
}
