/*
 * Response body whose only own field, data, is one string.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

public class OpenPacket extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
