package com.garritia.garritia_app.ui.sub_notification_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

import java.util.Set;

public interface SubNotificationBuyPresenter extends BasePresenter<SubNotificationBuyView> {

    void selectCity();

    /**
     * Cities and banks are sets, so duplicate selections collapse; minScore stays a string.
     */
    void saveSelection(
            String creditType,
            String warrantyType,
            String category,
            String name,
            Set<String> cities,
            Set<String> banks,
            String minScore,
            String cafebazaarId
    );

    /**
     * saveNotifications and updateNotification share one parameter order; keep them aligned.
     */
    void saveNotifications(
            String bankUrl,
            String siteTitle,
            String minScore,
            String maxScore,
            String minPrice,
            String maxPrice,
            String npmKey
    );

    void updateNotification(
            String bankUrl,
            String siteTitle,
            String minScore,
            String maxScore,
            String minPrice,
            String maxPrice,
            String npmKey
    );

    void selectOstan();
}
