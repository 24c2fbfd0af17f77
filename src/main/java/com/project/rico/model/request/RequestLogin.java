/*
 * Login credentials plus a Firebase id, which Gson writes under the key firebase_id.
 */
package com.project.rico.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RequestLogin {
    private String username;
    private String password;
    @SerializedName("firebase_id")
    private String firebaseId;
}
