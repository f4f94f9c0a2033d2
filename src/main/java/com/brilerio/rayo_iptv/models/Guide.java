/*
 * Immutable holder for a guide's name and body text, filled by the constructor or by Gson.
 */
package com.brilerio.rayo_iptv.models;

import com.google.gson.annotations.SerializedName;

public class Guide {

    /**
     * Gson maps the JSON keys title and text onto these fields, so renaming the fields leaves
     * parsing unchanged.
     */
    @SerializedName("title")
    private String guideName;

    @SerializedName("text")
    private String guideText;

    public Guide(String guideName, String guideText) {
        this.guideName = guideName;
        this.guideText = guideText;
    }

    public String getGuideName() {
        return guideName;
    }

    public String getGuideText() {
        return guideText;
    }

}
