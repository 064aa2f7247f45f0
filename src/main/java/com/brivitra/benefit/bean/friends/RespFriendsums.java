package com.brivitra.benefit.bean.friends;

import com.peltalin.app.model.BaseResponse;

/**
 * How many members I have.
 */
public class RespFriendsums extends BaseResponse {
}
