package com.garritia.garritia_app.ui.register;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * Screen operations the registration presenter drives, including loading and dialog state.
 */
public interface RegisterView extends BaseView {
    void dismissDialog();

    void hideLoading();

    void showAccount(String str, String str2, boolean z);

    void showError(String str);

    void showLoading();
}
