/*
 * Plain Lombok data holder for three password strings, keyed by their field names.
 */
package com.project.rico.model.request;

import lombok.Data;

@Data
public class RequestProfile {
    private String opassword;
    private String npassword;
    private String cpassword;
}
