/*
 * Id-and-name product item that is also a response carrying an array of such items.
 */
package com.project.rico.model.response;

import com.project.rico.model.BaseResponse;

import lombok.Data;

@Data
public class ResponseListProduct extends BaseResponse<ResponseListProduct[]> {
    private Integer id;
    private String name;

    /**
     * Replaces the Lombok text form so that the item's text is just its name, which may be null.
     */
    @Override
    public String toString() {
        return name;
    }
}
