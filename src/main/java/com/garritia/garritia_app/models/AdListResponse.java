/*
 * Gson wrapper whose "ads" JSON array becomes a list of AdItem; ads stays null when the key is
 * missing.
 */
package com.garritia.garritia_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdListResponse {
    @SerializedName(value = "ads")
    @Expose
    private List<AdItem> ads = null;

    public List<AdItem> getAds() {
        return ads;
    }
}
