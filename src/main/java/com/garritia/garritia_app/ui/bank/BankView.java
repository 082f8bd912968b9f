/*
 * Screen callbacks for the bank screen: the loading indicator, a login prompt, plain messages,
 * errors, and a product list shown as subscriptions.
 */
package com.garritia.garritia_app.ui.bank;

import java.util.List;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.ProductItem;

public interface BankView extends BaseView {
    void showLoading(boolean isLoading);

    void showLogin();

    void showMessage(String msg);

    void showError(String error);

    void showSubscriptions(List<ProductItem> list);
}
