/*
 * Presenter contract for the advice purchase, whose one call takes eight positional strings, so
 * callers must keep the argument order exact.
 */
package com.garritia.garritia_app.ui.sub_advice;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SubAdvicePresenter extends BasePresenter<SubAdviceView> {

    void purchase(
            String header,
            String amount,
            String type,
            String email,
            String phone,
            String title,
            String desc,
            String flname
    );
}
