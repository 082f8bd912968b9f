package com.garritia.garritia_app.ui.sub_bank;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * View contract for SubBankPresenter: a loading flag and error messages only.
 */
public interface SubBankView extends BaseView {
    void setLoading(boolean loading);

    void showError(String message);
}
