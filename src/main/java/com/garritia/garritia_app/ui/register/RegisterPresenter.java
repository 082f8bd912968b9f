package com.garritia.garritia_app.ui.register;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Registration presenter: it checks the email, registers and submits the form.
 */
public interface RegisterPresenter extends BasePresenter<RegisterView> {
    void checkEmail(String str);

    void register(String str, String str2, String str3);

    void submit();
}
