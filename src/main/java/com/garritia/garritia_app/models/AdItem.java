/*
 * Gson model for one ad read from JSON: each field takes the value under its @SerializedName key,
 * and @Expose keeps it in play for a Gson built to skip unmarked fields. Amounts, costs and
 * display strings stay as the raw strings received, with no parsing or formatting here. Several
 * getter pairs read the same field, and two setters write the bookmark flag, so callers may use
 * either name. The class is Serializable, so the whole object can be written that way only when
 * every field's runtime value is serializable too.
 */
package com.garritia.garritia_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdItem implements Serializable {
    @SerializedName(value = "title")
    @Expose
    private String title;
    @SerializedName(value = "desc")
    @Expose
    private String desc;
    @SerializedName(value = "loan_type")
    @Expose
    private String loanType;
    @SerializedName(value = "cost")
    @Expose
    private String cost;
    /**
     * Held apart from cost under its own key; nothing here derives one from the other, so both
     * must come from the JSON.
     */
    @SerializedName(value = "cost_display")
    @Expose
    private String cost_display;
    @SerializedName(value = "max_invest_display")
    @Expose
    private String max_invest_display;
    @SerializedName(value = "min_invest_display")
    @Expose
    private String min_invest_display;
    @SerializedName(value = "state")
    @Expose
    private String state;
    @SerializedName(value = "profit")
    @Expose
    private String profit;
    @SerializedName(value = "loan_profit")
    @Expose
    private String loanProfit;
    @SerializedName(value = "loan_refund")
    @Expose
    private String loanRefund;
    @SerializedName(value = "refund")
    @Expose
    private String refund;
    @SerializedName(value = "phone_number")
    @Expose
    private String phone_number;
    @SerializedName(value = "amount_want_display")
    @Expose
    private String amount_want_display;
    @SerializedName(value = "email")
    @Expose
    private String email;
    @SerializedName(value = "business")
    @Expose
    private String business;
    @SerializedName(value = "bank")
    @Expose
    private String bank;
    @SerializedName(value = "type_sell")
    @Expose
    private String typeSell;
    @SerializedName(value = "type_sell_cost")
    @Expose
    private String typeSellCost;
    /**
     * An Integer holds up to 2,147,483,647, which fits seconds since the epoch but not
     * milliseconds; a missing key leaves null.
     */
    @SerializedName(value = "date")
    @Expose
    private Integer date;
    @SerializedName(value = "short_link")
    @Expose
    private String shortLink;
    @SerializedName(value = "id")
    @Expose
    private Integer id;
    /**
     * Left null when the key is absent, as are the other warranty lists, which declare no initial
     * value.
     */
    @SerializedName(value = "warranty_type")
    @Expose
    private ArrayList<String> warrantyType = null;
    @SerializedName(value = "warranty_give")
    @Expose
    private ArrayList<String> warrantyGive;
    @SerializedName(value = "warranty_give_type")
    @Expose
    private ArrayList<String> warrantyGiveType;
    @SerializedName(value = "warranty_type_want")
    @Expose
    private ArrayList<String> warrantyTypeWant;
    @SerializedName(value = "amount_want")
    @Expose
    private String amountWant;
    @SerializedName(value = "max_invest")
    @Expose
    private String maxInvest;
    @SerializedName(value = "min_invest")
    @Expose
    private String minInvest;
    @SerializedName(value = "city")
    @Expose
    private String city;
    @SerializedName(value = "type")
    @Expose
    private String type;
    /**
     * Declared with a wildcard element type; getStatistics hands it out as a plain List of Map
     * without copying.
     */
    @SerializedName(value = "statistics")
    @Expose
    private List<? extends Map<String, String>> statistics = null;
    @SerializedName(value = "status")
    @Expose
    private String status;
    /**
     * Gson builds the object through the implicit no-argument constructor, so a key absent from
     * the JSON keeps false; an explicit JSON null still stores null, so getIsBookmark can return
     * null. The same holds for is_boost and is_force.
     */
    @SerializedName(value = "is_bookmark")
    @Expose
    private Boolean is_bookmark = false;
    @SerializedName(value = "is_boost")
    @Expose
    private Boolean is_boost = false;
    @SerializedName(value = "is_force")
    @Expose
    private Boolean is_force = false;

    public final String getTitle() {
        return title;
    }

    /**
     * Reads the same field as getTitle; the other Value, Text and Name getters likewise repeat a
     * plain getter's field.
     */
    public final String getTitleValue() {
        return title;
    }

    public final String getState() {
        return state;
    }

    public final String getProfit() {
        return profit;
    }

    public final String getProfitValue() {
        return profit;
    }

    public final String getLoanType() {
        return loanType;
    }

    public final String getLoanProfit() {
        return loanProfit;
    }

    public final String getMinInvest() {
        return minInvest;
    }

    public final String getMaxInvest() {
        return maxInvest;
    }

    public final String getMinInvestDisplay() {
        return min_invest_display;
    }

    public final String getMaxInvestDisplay() {
        return max_invest_display;
    }

    public final String getPhoneNumber() {
        return phone_number;
    }

    public final String getAmountWantText() {
        return amountWant;
    }

    public final String getAmountWant() {
        return amountWant;
    }

    public final String getAmountWantDisplay() {
        return amount_want_display;
    }

    public final String getEmail() {
        return email;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityName() {
        return city;
    }

    public final String getType() {
        return type;
    }

    public final String getTypeValue() {
        return type;
    }

    public final String getTypeSell() {
        return typeSell;
    }

    public final String getTypeSellCost() {
        return typeSellCost;
    }

    public final String getStatus() {
        return status;
    }

    public final String getStatusValue() {
        return status;
    }

    public final String getCost() {
        return cost;
    }

    public final String getCostValue() {
        return cost;
    }

    public final String getCostDisplay() {
        return cost_display;
    }

    public final String getRefund() {
        return refund;
    }

    public final String getRefundValue() {
        return refund;
    }

    public final String getBusiness() {
        return business;
    }

    public final String getBank() {
        return bank;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getShortLink() {
        return shortLink;
    }

    public final Integer getDate() {
        return date;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this ad; the same holds for
     * every list getter here.
     */
    public final ArrayList<String> getWarrantyGive() {
        return warrantyGive;
    }

    public final ArrayList<String> getWarrantyGiveValue() {
        return warrantyGive;
    }

    public final ArrayList<String> getWarrantyGiveType() {
        return warrantyGiveType;
    }

    public final ArrayList<String> getWarrantyGiveTypeValue() {
        return warrantyGiveType;
    }

    public final ArrayList<String> getWarrantyType() {
        return warrantyType;
    }

    public final ArrayList<String> getWarrantyTypeWant() {
        return warrantyTypeWant;
    }

    public final Boolean getIsBookmark() {
        return is_bookmark;
    }

    public final void setIsBookmark(Boolean value) {
        is_bookmark = value;
    }

    /**
     * Writes the same field as setIsBookmark, so either name changes what getIsBookmark returns.
     */
    public final void setBookmarked(Boolean value) {
        is_bookmark = value;
    }

    public final Boolean getIsBoost() {
        return is_boost;
    }

    public final Boolean getIsForce() {
        return is_force;
    }

    public final Integer getId() {
        return id;
    }

    /**
     * The cast goes through a raw List because a List of wildcard maps cannot be cast straight to
     * List<Map<String, String>>; no element is checked, and the result is the stored list, or null
     * when the key was absent.
     */
    @SuppressWarnings("unchecked")
    public final List<Map<String, String>> getStatistics() {
        return (List<Map<String, String>>) (List) statistics;
    }
}
