package com.garritia.garritia_app.ui.subscribe_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SubscribeBuyPresenter extends BasePresenter<SubscribeBuyView> {

    void loadPlanDetail(String planKey);

    /**
     * Four positional strings; keep the argument order in step with every caller.
     */
    void purchase(
            String planKey,
            String url,
            String number,
            String clientId
    );
}
