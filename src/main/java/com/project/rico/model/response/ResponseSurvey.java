/*
 * Single-survey response: BaseResponse parameterised with ModelSurvey, with no added members.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelSurvey;

import lombok.Data;

@Data
public class ResponseSurvey extends BaseResponse<ModelSurvey> {
}
