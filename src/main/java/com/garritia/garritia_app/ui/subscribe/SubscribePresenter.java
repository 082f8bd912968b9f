package com.garritia.garritia_app.ui.subscribe;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter contract for SubscribeView; plan loading is keyed by cafebazaarId.
 */
public interface SubscribePresenter extends BasePresenter<SubscribeView> {

    void loadPlans(String cafebazaarId);
}
