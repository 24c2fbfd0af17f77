/*
 * Upload result holding a success flag, the file name, lokasifile and a file type read from
 * type_file.
 */
package com.project.rico.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ResponseUpload {
    private Boolean success;
    private String filename;
    private String lokasifile;

    @SerializedName(value = "type_file")
    private String tipeFile;
}
