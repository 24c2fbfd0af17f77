/*
 * Self-typed BaseResponse whose payload is another ResponsePin holding a pin.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;

import lombok.Data;

@Data
public class ResponsePin extends BaseResponse<ResponsePin> {
    private String pin;
}
