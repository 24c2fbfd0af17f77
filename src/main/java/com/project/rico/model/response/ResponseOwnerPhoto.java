/*
 * BaseResponse specialised to a ModelOwnerPhoto payload, with no extra fields declared.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelOwnerPhoto;

import lombok.Data;

@Data
public class ResponseOwnerPhoto extends BaseResponse<ModelOwnerPhoto> {
}
