/*
 * Typed BaseResponse for ModelInterior content that declares no members of its own.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelInterior;

import lombok.Data;

@Data
public class ResponseInterior extends BaseResponse<ModelInterior> {
}
