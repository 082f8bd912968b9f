package com.garritia.garritia_app.ui.sub_advice;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * View contract for SubAdvicePresenter: a loading flag and the payment url to open.
 */
public interface SubAdviceView extends BaseView {
    void setLoading(boolean loading);

    void openUrl(String url);
}
