/*
 * Response body whose only own field, data, is a true or false flag.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

public class Pay extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
