/*
 * Declares no methods beyond BaseView, which itself declares none.
 */
package com.garritia.garritia_app.menu;

import com.garritia.garritia_app.mvp.BaseView;

public interface MenuView extends BaseView {
}
