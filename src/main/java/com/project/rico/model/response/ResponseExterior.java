/*
 * Specialises the generic BaseResponse to a ModelExterior payload without adding any fields.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelExterior;

import lombok.Data;

@Data
public class ResponseExterior extends BaseResponse<ModelExterior> {
}
