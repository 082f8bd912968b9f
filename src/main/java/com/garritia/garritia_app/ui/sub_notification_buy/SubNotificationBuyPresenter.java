/*
 * Presenter contract for the notification purchase screen: two selection requests, selectOstan and
 * selectCity, and three purchase calls. All three purchase calls start with header, amount, type
 * and phone and end with ostan and city.
 */
package com.garritia.garritia_app.ui.sub_notification_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

import java.util.Set;

public interface SubNotificationBuyPresenter extends BasePresenter<SubNotificationBuyView> {

    void selectCity();

    /**
     * warranty and warrantyGive are sets, so duplicate selections collapse.
     */
    void purchaseWarranty(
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
     * purchaseInvest and purchaseLoan share one parameter order; keep them aligned.
     */
    void purchaseInvest(
            String header,
            String amount,
            String type,
            String phone,
            String cost,
            String ostan,
            String city
    );

    /**
     * Differs from purchaseWarranty only in taking one cost string in place of the two warranty
     * sets.
     */
    void purchaseLoan(
            String header,
            String amount,
            String type,
            String phone,
            String cost,
            String ostan,
            String city
    );

    /**
     * Called by SubNotificationBuyClickListener on each click, with no input from the view.
     */
    void selectOstan();
}
