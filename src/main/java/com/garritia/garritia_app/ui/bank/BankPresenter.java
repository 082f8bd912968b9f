package com.garritia.garritia_app.ui.bank;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface BankPresenter extends BasePresenter<BankView> {
    void loadContracts(String token);

    /**
     * BankActivity also calls this from a click, not only at teardown.
     */
    void onDetach();
}
