/*
 * Gallery tied to a survey, holding named images with a description and review status; Gson maps
 * the snake_case JSON keys.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModelGallery {
    private Integer id;
    @SerializedName("survey_id")
    private String surveyId;
    private String name;
    private String description;
    private ModelGalleryImage[] images;
    private Integer status;
    @SerializedName("revision_note")
    private String revisionNote;
}
