package com.garritia.garritia_app.ui.sub_notification_buy;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * View contract: content and progress states, a loading flag and error messages.
 */
public interface SubNotificationBuyView extends BaseView {
    void showContent();

    void showProgress();

    void setLoading(boolean loading);

    void openUrl(String url);
}
