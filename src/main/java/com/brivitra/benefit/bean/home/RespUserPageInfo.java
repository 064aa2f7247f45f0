package com.brivitra.benefit.bean.home;

import com.peltalin.app.model.BaseResponse;

/**
 * A member's home page.
 */
public class RespUserPageInfo extends BaseResponse {
}
