/*
 * Profile response reusing BaseResponse with a ModelAgent payload and nothing added.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelAgent;

import lombok.Data;

@Data
public class ResponseProfile extends BaseResponse<ModelAgent> {
}
