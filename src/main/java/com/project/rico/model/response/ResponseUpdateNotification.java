/*
 * Standalone response with only a public status string, outside the BaseResponse hierarchy.
 */
package com.project.rico.model.response;

import lombok.Data;

@Data
public class ResponseUpdateNotification {
    public String status;
}
