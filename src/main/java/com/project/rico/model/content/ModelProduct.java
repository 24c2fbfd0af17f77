/*
 * Product record with Lombok-generated accessors; Gson reads brandId from the brand_id key.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelProduct {
    private Integer id;
    @SerializedName("brand_id")
    private String brandId;
    private String name;
}
