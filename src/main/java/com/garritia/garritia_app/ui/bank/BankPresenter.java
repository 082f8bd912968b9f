package com.garritia.garritia_app.ui.bank;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface BankPresenter extends BasePresenter<BankView> {
    void loadContracts(String token);

    /**
     * The login button calls this; it opens the sign-in screen.
     */
    void onLoginClick();
}
