/*
 * Forwards a click to the held AdListFragment's openSearch method.
 */
package com.garritia.garritia_app.adapter;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    SearchClickListener(AdListFragment fragment) {
        this.settingsPresenter = fragment;
    }

    public final void onClick(View view) {
        // The clicked view is not used, so any view may share this listener.
        this.settingsPresenter.openSearch();
    }

    final AdListFragment settingsPresenter;
}
