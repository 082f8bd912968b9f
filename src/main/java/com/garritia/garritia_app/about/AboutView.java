/*
 * Declares no methods beyond BaseView, which itself declares none.
 */
package com.garritia.garritia_app.about;

import com.garritia.garritia_app.mvp.BaseView;

public interface AboutView extends BaseView {
}
