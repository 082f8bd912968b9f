package com.garritia.garritia_app.adapter;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter for the home ad list, bound to a AdListView. loadAds loads one page of the ads
 * that match the search filter; the filter values go in the order of the query they fill.
 */
public interface AdListPresenter extends BasePresenter<AdListView> {

    void start();

    void stop();

    void loadAds(String token, String search, String type, String minCost, String maxCost,
                      String city, String loanType, String warrantyType, String warrantyGiveType,
                      String reqWarrantyType, int page);
}
