/*
 * Holds one survey record as Gson binds it from JSON, with Lombok's @Data generating accessors,
 * equals, hashCode and toString. Nested exterior, interior, product and owner-photo objects, plus
 * gallery and defect arrays, bind recursively.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelSurvey {

    private String id;
    private String pin;
    @SerializedName("owner_name")
    private String name;
    private String email;
    private String phonenumber;
    private String address;
    @SerializedName("police_number")
    private String policenumber;
    @SerializedName("chassis_number")
    private String chassisnumber;
    @SerializedName("machine_number")
    private String machinenumber;
    /**
     * Boxed Integer rather than int, so a missing or null JSON value stays null instead of
     * becoming zero.
     */
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("product_type")
    private String productType;
    private Integer year;
    private String note;
    private String color;
    @SerializedName("revision_note")
    private String revisionNote;
    @SerializedName("status_owner")
    private Integer statusOwner;
    @SerializedName("status_progress")
    private Integer statusProgress;
    @SerializedName("status_revisi")
    private String statusRevisi;
    private Integer status;
    @SerializedName("video_status")
    private Integer statusVideo;
    @SerializedName("video_revision_note")
    private String revisionNoteVideo;
    private ModelExterior exterior;
    @SerializedName("owner_photo")
    private ModelOwnerPhoto ownerPhoto;
    private ModelProduct product;
    private ModelInterior interior;
    /**
     * Absent keys leave these arrays null, not empty, so callers must check before iterating.
     */
    private ModelGallery[] galleries;
    private ModelDefect[] defects;
    private String video;
    private String revisi;
}
