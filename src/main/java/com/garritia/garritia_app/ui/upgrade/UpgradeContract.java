package com.garritia.garritia_app.ui.upgrade;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface UpgradeContract extends BasePresenter<UpgradeView> {

    void loadUpgrades(String header);

    /**
     * Four positional strings, in the order requestPaymentUrl sends them.
     */
    void buyUpgrade(String header, String amount, String type, String getter);
}
