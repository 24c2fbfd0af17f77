/*
 * Binds BaseResponse to ModelGallery content, with every field coming from the superclass.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;
import com.project.rico.model.content.ModelGallery;

import lombok.Data;

@Data
public class ResponseGallery extends BaseResponse<ModelGallery> {
}
