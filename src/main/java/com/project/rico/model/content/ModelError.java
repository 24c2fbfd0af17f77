/*
 * Error reply shape; the errors array can hold several messages together.
 */
package com.project.rico.model.content;

import lombok.Data;

@Data
public class ModelError {
    private String timestamp;
    private int status;
    private String[] errors;
    private String message;
    private String path;
}
