/*
 * Gson model for a product entry: identifier, key, name, description and price as strings plus a
 * disabled flag, each read from its JSON key and returned unchanged.
 */
package com.garritia.garritia_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProductItem {
    @SerializedName(value = "cafebazaar_id")
    @Expose
    private String cafebazaarId;
    @SerializedName(value = "desc")
    @Expose
    private String desc;
    /**
     * A primitive, so Gson leaves false when the key is missing or null; getDisabled boxes it and
     * therefore never returns null.
     */
    @SerializedName(value = "disabled")
    @Expose
    private boolean disabled;
    @SerializedName(value = "key")
    @Expose
    private String key;
    @SerializedName(value = "name")
    @Expose
    private String name;
    @SerializedName(value = "price")
    @Expose
    private String price;

    public final String getCafebazaarId() {
        return cafebazaarId;
    }

    public final String getDesc() {
        return desc;
    }

    public final Boolean getDisabled() {
        return disabled;
    }

    public final String getKey() {
        return key;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }
}
