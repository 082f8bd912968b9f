package com.garritia.garritia_app.ui.advice;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface AdvicePresenter extends BasePresenter<AdviceView> {
    void loadAdvices(String token);

    /**
     * The login button calls this; it opens the sign-in screen.
     */
    void onLoginClick();
}
