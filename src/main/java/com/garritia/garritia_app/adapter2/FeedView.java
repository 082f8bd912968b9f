/*
 * Declares the display calls a feed screen takes: loading and refreshing flags, an error reason,
 * and ad responses to show or append.
 */
package com.garritia.garritia_app.adapter2;

import com.garritia.garritia_app.models.AdListResponse;
import com.garritia.garritia_app.mvp.BaseView;

public interface FeedView extends BaseView {

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void showError(String reason);

    void showAds(AdListResponse ads);

    void appendAds(AdListResponse ads);
}
