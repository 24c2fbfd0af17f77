/*
 * Agent record filled by Gson, with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelAgent {
    private Integer id;
    private String code;
    private String name;
    private String email;
    private String username;
    /**
     * Read from the JSON key company_id.
     */
    @SerializedName("company_id")
    private Integer companyId;
}
