package com.garritia.garritia_app.ui.upgrade;


public final class UpgradeActivityMembersInjector {

    public static void injectPresenter(UpgradeActivity instance, UpgradeContract presenter) {
        // Assigns the field directly, so UpgradeActivity.presenter must stay visible to this
        // package.
        instance.presenter = presenter;
    }
}
