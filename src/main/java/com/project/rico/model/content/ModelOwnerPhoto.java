/*
 * Owner photo record with ktp and stnk entries, each with its own lat and lang values, plus
 * status.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelOwnerPhoto {
    private Integer id;
    private String ktp;
    private Double ktplat, ktplang;
    private String stnk;
    private Double stnklat, stnklang;
    private Integer status;
    /**
     * Gson binds this field to revision_note.
     */
    @SerializedName("revision_note")
    private String revisionNote;
}
