/*
 * Callbacks that an upgrade presenter drives: the plan list, completion, error text, opening a URL
 * and the loading state.
 */
package com.garritia.garritia_app.ui.upgrade;

import java.util.List;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.ProductItem;

public interface UpgradeView extends BaseView {
    void showPlans(List<ProductItem> list);

    void onUpgradeDone();

    void showError(String message);

    void openUrl(String url);

    void showLoading(boolean loading);
}
