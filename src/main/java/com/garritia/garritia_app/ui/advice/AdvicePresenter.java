package com.garritia.garritia_app.ui.advice;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface AdvicePresenter extends BasePresenter<AdviceView> {
    void loadAdvices(String token);

    /**
     * AdviceActivity also calls this from a click, not only at teardown.
     */
    void onDetach();
}
