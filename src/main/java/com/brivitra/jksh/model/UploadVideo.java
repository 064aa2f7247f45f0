/*
 * Response type that adds no fields of its own to BaseResponse.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

public class UploadVideo extends BaseResponse {
}
