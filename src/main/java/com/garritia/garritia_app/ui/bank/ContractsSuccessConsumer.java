/*
 * Success callback for the contracts load: it turns off the view's loading state through the
 * presenter, then shows the received products as subscriptions.
 */
package com.garritia.garritia_app.ui.bank;

import java.util.List;

import com.garritia.garritia_app.models.ProductItem;

import io.reactivex.functions.Consumer;

final class ContractsSuccessConsumer<T> implements Consumer<List<ProductItem>> {
    final BankPresenterImpl presenter;

    ContractsSuccessConsumer(BankPresenterImpl bankPresenterImpl) {
        this.presenter = bankPresenterImpl;
    }

    @Override
    public final void accept(List<ProductItem> it) {
        this.presenter.getView().showLoading(false);
        // A null list only clears the loading state, so the view keeps whatever it showed before.
        if (it != null) {
            this.presenter.getView().showSubscriptions(it);
        }
    }
}
