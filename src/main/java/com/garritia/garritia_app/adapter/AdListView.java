/*
 * Declares the display calls an ad-list screen takes: loading and refreshing flags, empty and
 * error states, ad responses to show or append, and tag strings.
 */
package com.garritia.garritia_app.adapter;

import java.util.ArrayList;

import com.garritia.garritia_app.models.AdListResponse;
import com.garritia.garritia_app.mvp.BaseView;

public interface AdListView extends BaseView {

    void showEmpty();

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void showError(String reason);

    void showAds(AdListResponse ads);

    void appendAds(AdListResponse ads);

    void showTags(ArrayList<String> tags);
}
