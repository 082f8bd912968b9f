/*
 * Contract for the search screen view; it declares nothing beyond BaseView.
 */
package com.garritia.garritia_app.ui.search;

import com.garritia.garritia_app.mvp.BaseView;

public interface SearchView extends BaseView {
}
