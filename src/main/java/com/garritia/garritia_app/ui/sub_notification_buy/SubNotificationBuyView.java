package com.garritia.garritia_app.ui.sub_notification_buy;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * View contract: the province and city lists, a loading flag and the payment url to open.
 */
public interface SubNotificationBuyView extends BaseView {
    void showOstanList();

    void showCityList();

    void setLoading(boolean loading);

    void openUrl(String url);
}
