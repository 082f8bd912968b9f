package com.garritia.garritia_app.ui.sub_bank;

import c.a_2;

public final class SubBankActivityMembersInjector implements a_2<SubBankActivity> {
    public static void injectPresenter(SubBankActivity instance, SubBankPresenter presenter) {
        // Assigns the field directly, so SubBankActivity.presenter must stay visible to this
        // package.
        instance.presenter = presenter;
    }
}
