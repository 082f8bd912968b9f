/*
 * Plan purchase screen callbacks: show the plan list, show login, open a url, and toggle the
 * loading flag.
 */
package com.garritia.garritia_app.ui.subscribe_buy;

import java.util.List;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.ProductItem;

public interface SubscribeBuyView extends BaseView {
    void showPlans(List<ProductItem> list);

    void showLogin();

    void openUrl(String url);

    void setLoading(boolean loading);
}
