/*
 * Screen callbacks for the advice list: showing products, an empty-list message or an error,
 * toggling the loading indicator, and navigating to sign-in.
 */
package com.garritia.garritia_app.ui.advice;

import com.garritia.garritia_app.mvp.BaseView;

import java.util.List;

import com.garritia.garritia_app.models.ProductItem;

public interface AdviceView extends BaseView {
    void navigateToAuth();

    void showAdvices(List<ProductItem> list);

    void showEmptyMessage(String message);

    void showError(String message);

    void showLoading(boolean isLoading);
}
