/*
 * Assigns the activity's presenter field directly, so that field must stay package-visible.
 */
package com.garritia.garritia_app.ui.user_info;

public final class UserInfoActivityMembersInjector {
    public static void injectPresenter(UserInfoActivity instance, UserInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
