package com.garritia.garritia_app.ui.sub_bank;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * View contract for SubBankPresenter: a loading flag and the payment url to open.
 */
public interface SubBankView extends BaseView {
    void setLoading(boolean loading);

    void openUrl(String url);
}
