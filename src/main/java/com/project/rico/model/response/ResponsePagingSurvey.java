/*
 * List response of ModelSurvey entries extended with the paging counts total, perPage and to, each
 * an Integer that may be null.
 */
package com.project.rico.model.response;

import com.google.gson.annotations.SerializedName;
import com.project.rico.model.BaseResponseList;
import com.project.rico.model.content.ModelSurvey;

import lombok.Data;

@Data
public class ResponsePagingSurvey extends BaseResponseList<ModelSurvey>{
    private Integer total;
    @SerializedName(value = "per_page")
    private Integer perPage;
    private Integer to;
}
