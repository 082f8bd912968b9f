package com.garritia.garritia_app.adapter;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter for the home ad list, bound to a SettingsView. registerUser loads one page of the ads
 * that match the search filter; the filter values go in the order of the query they fill.
 */
public interface AdListPresenter extends BasePresenter<SettingsView> {

    void start();

    void stop();

    void registerUser(String token, String search, String type, String minCost, String maxCost,
                      String city, String loanType, String warrantyType, String warrantyGiveType,
                      String reqWarrantyType, int page);
}
