/*
 * Success consumer for UpgradePresenter's plan request; it hands the received ProductItem list to
 * the presenter's view.
 */
package com.garritia.garritia_app.ui.upgrade;

import java.util.List;

import com.garritia.garritia_app.models.ProductItem;

import io.reactivex.functions.Consumer;

final class UpgradeSuccessHandler implements Consumer<List<ProductItem>> {
    final UpgradePresenter presenter;

    UpgradeSuccessHandler(UpgradePresenter upgradePresenter) {
        this.presenter = upgradePresenter;
    }

    @Override
    public final void accept(List<ProductItem> list) {
        // Loading is cleared before the null check, so a null list still ends the loading state.
        this.presenter.getView().showLoading(false);
        if (list != null) {
            this.presenter.getView().showPlans(list);
        }
    }
}
