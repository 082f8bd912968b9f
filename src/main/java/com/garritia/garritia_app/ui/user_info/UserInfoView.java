/*
 * Navigation callbacks a user info presenter can trigger: two pickers and the post screen.
 */
package com.garritia.garritia_app.ui.user_info;

import com.garritia.garritia_app.mvp.BaseView;

public interface UserInfoView extends BaseView {
    void openOstanPicker();

    void openCityPicker();

    void openPostActivity();
}
