package com.garritia.garritia_app.ui.sub_bank;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SubBankPresenter extends BasePresenter<SubBankView> {

    /**
     * Four positional strings; swapping amount and type would still compile.
     */
    void purchase(String header, String amount, String type, String email);
}
