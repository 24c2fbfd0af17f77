/*
 * Paged list envelope; Gson maps the snake_case page keys onto the camelCase counters.
 */
package com.project.rico.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BaseResponseList<T> {
    private T[] data;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("current_page")
    private int currentPage;
}
