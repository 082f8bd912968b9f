package com.garritia.garritia_app.ui.subscribe;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter contract for SubscribeView; the credit is loaded with the session token.
 */
public interface SubscribePresenter extends BasePresenter<SubscribeView> {

    void loadCredit(String token);
}
