package com.brivitra.benefit.bean.team;

import com.peltalin.app.model.BaseResponse;

/**
 * How many members my team has.
 */
public class RespTeam extends BaseResponse {
}
