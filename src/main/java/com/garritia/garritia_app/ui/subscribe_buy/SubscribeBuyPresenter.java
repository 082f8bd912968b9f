/*
 * Presenter contract for buying a plan: load the plan list with a token, then purchase with four
 * positional strings.
 */
package com.garritia.garritia_app.ui.subscribe_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SubscribeBuyPresenter extends BasePresenter<SubscribeBuyView> {

    void loadPlans(String token);

    void purchase(
            String header,
            String amount,
            String type,
            String getter
    );
}
