package com.garritia.garritia_app.ui.subscribe;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.CreditInfo;

/**
 * Contract for the subscription screen: loading flag, subscription details, empty state and the
 * no-credit layout.
 */
public interface SubscribeView extends BaseView {

    void setLoading(boolean loading);

    void showSubscription(CreditInfo info);

    void showEmpty();

    void setEmptyVisible(boolean visible);
}
