/*
 * Success callback for the advice load: it turns off the view's loading state through the
 * presenter, then shows the received product list.
 */
package com.garritia.garritia_app.ui.advice;

import java.util.List;

import com.garritia.garritia_app.models.ProductItem;

import io.reactivex.functions.Consumer;

final class AdviceSuccessConsumer<T> implements Consumer<List<ProductItem>> {
    final AdvicePresenterImpl presenter;

    AdviceSuccessConsumer(AdvicePresenterImpl advicePresenterImpl) {
        this.presenter = advicePresenterImpl;
    }

    @Override
    public final void accept(List<ProductItem> it) {
        this.presenter.getView().showLoading(false);
        // A null list only clears the loading state, so the view keeps whatever it showed before.
        if (it != null) {
            this.presenter.getView().showAdvices(it);
        }
    }
}
