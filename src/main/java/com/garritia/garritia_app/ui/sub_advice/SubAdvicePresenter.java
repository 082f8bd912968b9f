package com.garritia.garritia_app.ui.sub_advice;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SubAdvicePresenter extends BasePresenter<SubAdviceView> {

    /**
     * Eight positional strings with no nullability contract; argument order must match every
     * caller.
     */
    void loadAdvice(
            String creditType,
            String type,
            String subject,
            String message,
            String location,
            String years,
            String grade,
            String cafebazaarId
    );
}
