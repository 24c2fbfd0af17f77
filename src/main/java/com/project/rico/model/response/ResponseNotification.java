/*
 * Typed BaseResponseList of ModelNotification entries, so it uses the list base rather than
 * BaseResponse.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponseList;
import com.project.rico.model.content.ModelNotification;

import lombok.Data;

@Data
public class ResponseNotification extends BaseResponseList<ModelNotification> {
}
