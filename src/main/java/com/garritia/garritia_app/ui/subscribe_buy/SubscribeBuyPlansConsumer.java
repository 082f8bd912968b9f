/*
 * Handles the plan list from an RxJava stream: it clears the view's loading flag first, then shows
 * the plans only when the list is not null.
 */
package com.garritia.garritia_app.ui.subscribe_buy;

import java.util.List;

import com.garritia.garritia_app.models.ProductItem;

import io.reactivex.functions.Consumer;

final class SubscribeBuyPlansConsumer<T> implements Consumer<List<ProductItem>> {
    final SubscribeBuyPresenterImpl presenter;

    SubscribeBuyPlansConsumer(SubscribeBuyPresenterImpl subscribeBuyPresenterImpl) {
        this.presenter = subscribeBuyPresenterImpl;
    }

    @Override
    public final void accept(List<ProductItem> list) {
        this.presenter.getView().setLoading(false);
        // An empty but non-null list still reaches showPlans.
        if (list != null) {
            this.presenter.getView().showPlans(list);
        }
    }
}
