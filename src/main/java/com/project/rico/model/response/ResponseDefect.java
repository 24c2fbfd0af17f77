/*
 * Response envelope from BaseResponse whose payload type is ModelDefect, adding no fields.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelDefect;

import lombok.Data;

@Data
public class ResponseDefect extends BaseResponse<ModelDefect> {
}
