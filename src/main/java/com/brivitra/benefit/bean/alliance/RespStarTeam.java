package com.brivitra.benefit.bean.alliance;

import com.peltalin.app.model.BaseResponse;

/**
 * Figures of my star teams.
 */
public class RespStarTeam extends BaseResponse {
}
