/*
 * Filter criteria whose Gson JSON keys use snake_case for the status and the owner name.
 */
package com.project.rico.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RequestFilter {
    private String pin;
    @SerializedName("status_progress")
    private Integer statusProgress;
    @SerializedName("owner_name")
    private String ownerName;
}
