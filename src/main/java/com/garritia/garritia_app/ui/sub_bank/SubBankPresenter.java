package com.garritia.garritia_app.ui.sub_bank;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SubBankPresenter extends BasePresenter<SubBankView> {

    /**
     * Four positional strings; swapping cellNumber and nationalCode would still compile.
     */
    void loadBank(String network, String cellNumber, String nationalCode, String inquiryKey);
}
