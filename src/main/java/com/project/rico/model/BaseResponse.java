/*
 * Serializable envelope carrying a payload of any type with its request path and message.
 */
package com.project.rico.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseResponse<E> implements Serializable {
    private String path;
    private String message;
    private E data;
}
