/*
 * Response body whose only own field, data, is a long number.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

public class Order extends BaseResponse {

    private long data;

    public long getData() {
        return data;
    }
}
