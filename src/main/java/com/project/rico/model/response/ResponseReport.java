/*
 * Self-typed response whose payload carries the date, month and year as nullable integers.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;

import lombok.Data;

@Data
public class ResponseReport extends BaseResponse<ResponseReport> {
    private Integer date;
    private Integer month;
    private Integer year;
}
