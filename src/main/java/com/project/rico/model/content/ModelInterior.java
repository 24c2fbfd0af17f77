/*
 * Holds one interior record that Gson maps to and from JSON, where each interior part is a String
 * plus two Double fields whose names end in lat and lang, followed by a status and a revision
 * note.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field joins all of them automatically.
 */
@Data
public class ModelInterior {
    /**
     * Boxed types stay null when Gson finds no matching JSON key, so absent values are not read as
     * zero.
     */
    private Integer id;
    private String dashboard;
    private Double dashboardlat;
    private Double dashboardlang;
    private String doortrim;
    private Double doortrimlat;
    private Double doortrimlang;
    private String jok;
    private Double joklat;
    private Double joklang;
    private String sky;
    private Double skylat;
    private Double skylang;
    /**
     * Under Gson's default naming, unannotated fields use their own names as JSON keys; these
     * three and revisionNote map to differently spelled keys.
     */
    @SerializedName("console_box")
    private String console;
    @SerializedName("console_boxlat")
    private Double consolelat;
    @SerializedName("console_boxlang")
    private Double consolelang;
    private String tape;
    private Double tapelat;
    private Double tapelang;
    private String extraview;
    private Double extraviewlat;
    private Double extraviewlang;
    private String doortrimleftfront;
    private Double doortrimleftfrontlat;
    private Double doortrimleftfrontlang;
    private String doortrimrightfront;
    private Double doortrimrightfrontlat;
    private Double doortrimrightfrontlang;
    private String doortrimleftback;
    private Double doortrimleftbacklat;
    private Double doortrimleftbacklang;
    private String doortrimrightback;
    private Double doortrimrightbacklat;
    private Double doortrimrightbacklang;
    private String luggage;
    private Double luggagelat;
    private Double luggagelang;
    private String transmission;
    private Double transmissionlat;
    private Double transmissionlang;
    private Integer status;
    @SerializedName("revision_note")
    private String revisionNote;
}
