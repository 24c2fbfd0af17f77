/*
 * Plain gallery image record; Lombok generates accessors, equals, hashCode and toString.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelGalleryImage {
    private Integer id;
    /**
     * Gson maps this field to the gallery_id JSON key.
     */
    @SerializedName("gallery_id")
    private String galleryId;
    private String url;
    private Double urllat;
    private Double urllang;
    private String cacheUrl;
}
