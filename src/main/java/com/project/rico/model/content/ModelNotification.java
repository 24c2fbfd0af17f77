/*
 * Notification record whose Lombok-generated accessors and equality cover all four fields.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelNotification {
    private Integer id;
    private String content;
    /**
     * Gson binds this field to the agent_id key.
     */
    @SerializedName("agent_id")
    private Integer agentId;
    private Integer status;
}
