/*
 * Holds one record of named string entries, each followed by two Double values with suffixes lat
 * and lang, plus an id, status and note; Gson maps it to and from JSON.
 */
package com.project.rico.model.content;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so renaming a
 * field renames its accessors.
 */
@Data
public class ModelExterior {

    private Integer id;
    private String front;
    /**
     * Wrapper types let a key missing from the JSON stay null instead of becoming 0.0.
     */
    private Double frontlat;
    private Double frontlang;
    private String leftfront;
    private Double leftfrontlat;
    private Double leftfrontlang;
    private String rightfront;
    private Double rightfrontlat;
    private Double rightfrontlang;
    private String leftback;
    private Double leftbacklat;
    private Double leftbacklang;
    private String rightback;
    private Double rightbacklat;
    private Double rightbacklang;
    private String velgleftfront;
    private Double velgleftfrontlat;
    private Double velgleftfrontlang;
    private String velgrightfront;
    private Double velgrightfrontlat;
    private Double velgrightfrontlang;
    private String velgleftback;
    private Double velgleftbacklat;
    private Double velgleftbacklang;
    private String velgrightback;
    private Double velgrightbacklat;
    private Double velgrightbacklang;
    private String velgmerk;
    private Double velgmerklat;
    private Double velgmerklang;
    private String velgsize;
    private Double velgsizelat;
    private Double velgsizelang;
    private String left;
    private Double leftlat;
    private Double leftlang;
    private String right;
    private Double rightlat;
    private Double rightlang;
    private String back;
    private Double backlat;
    private Double backlang;
    private String top;
    private Double toplat;
    private Double toplang;
    private String bottom;
    private Double bottomlat;
    private Double bottomlang;
    /**
     * Only these three fields and revisionNote use snake_case JSON keys; all other fields use
     * their Java names as keys.
     */
    @SerializedName("chassis_number")
    private String chassisNumber;
    @SerializedName("chassis_numberlat")
    private Double chassisNumberlat;
    @SerializedName("chassis_numberlang")
    private Double chassisNumberlang;
    /**
     * Integer rather than int, so an absent status stays null.
     */
    private Integer status;
    @SerializedName("revision_note")
    private String revisionNote;

}
