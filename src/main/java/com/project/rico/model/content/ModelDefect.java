/*
 * Defect entry tied to a survey, holding three points (near, mid, far), each with a string,
 * latitude, longitude and cache string, plus a description and review status.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelDefect {
    private Integer id;
    @SerializedName("survey_id")
    private String surveyId;

    private String near;
    private Double nearlat;
    private Double nearlang;
    /**
     * Has no annotation, so Gson matches the exact key cacheNear.
     */
    private String cacheNear;

    private String mid;
    private Double midlat;
    private Double midlang;
    private String cacheMid;

    private String cacheFar;
    private String far;
    private Double farlat;
    private Double farlang;

    private String description;

    private Integer status;
    @SerializedName("revision_note")
    private String revisionNote;
}
