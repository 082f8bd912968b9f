package com.garritia.garritia_app.ui.sub_notification_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

import java.util.Set;

public interface SubNotificationBuyPresenter extends BasePresenter<SubNotificationBuyView> {

    void selectCity();

    /**
     * warranty and warrantyGive are sets, so duplicate selections collapse.
     */
    void saveSelection(
            String header,
            String amount,
            String type,
            String phone,
            Set<String> warranty,
            Set<String> warrantyGive,
            String ostan,
            String city
    );

    /**
     * saveNotifications and updateNotification share one parameter order; keep them aligned.
     */
    void saveNotifications(
            String header,
            String amount,
            String type,
            String phone,
            String cost,
            String ostan,
            String city
    );

    void updateNotification(
            String header,
            String amount,
            String type,
            String phone,
            String cost,
            String ostan,
            String city
    );

    void selectOstan();
}
