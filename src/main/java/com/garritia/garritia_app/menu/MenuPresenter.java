/*
 * Adds nothing to BasePresenter; it only binds it to MenuView.
 */
package com.garritia.garritia_app.menu;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface MenuPresenter extends BasePresenter<MenuView> {
}
