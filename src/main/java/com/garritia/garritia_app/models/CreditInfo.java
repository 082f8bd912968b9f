/*
 * Gson model for credit details: description, icon, type and expiry date arrive as strings under
 * their JSON keys, and the getters return them unchanged.
 */
package com.garritia.garritia_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CreditInfo {
    @SerializedName(value = "credit_desc")
    @Expose
    private String creditDesc;
    @SerializedName(value = "credit_icon")
    @Expose
    private String creditIcon;
    @SerializedName(value = "credit_type")
    @Expose
    private String creditType;
    @SerializedName(value = "expire_date")
    @Expose
    private String expireDate;
    /**
     * A Boolean, not a boolean, so a missing or null has_credit gives null from getHasCredit
     * rather than false.
     */
    @SerializedName(value = "has_credit")
    @Expose
    private Boolean hasCredit;

    public final String getCreditDesc() {
        return creditDesc;
    }

    public final String getCreditIcon() {
        return creditIcon;
    }

    public final String getCreditType() {
        return creditType;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final Boolean getHasCredit() {
        return hasCredit;
    }
}
