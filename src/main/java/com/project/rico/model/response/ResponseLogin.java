/*
 * Login response with the agent as its typed payload plus a separate token string.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelAgent;

import lombok.Data;

@Data
public class ResponseLogin extends BaseResponse<ModelAgent> {
    private String token;
}
