/*
 * Presenter contract for the user info screen; it adds nothing to BasePresenter.
 */
package com.garritia.garritia_app.ui.user_info;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface UserInfoPresenter extends BasePresenter<UserInfoView> {
}
