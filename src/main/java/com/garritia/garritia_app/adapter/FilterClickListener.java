/*
 * Forwards a click to the held AdListFragment's openFilter method.
 */
package com.garritia.garritia_app.adapter;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    FilterClickListener(AdListFragment fragment) {
        this.settingsPresenter = fragment;
    }

    public final void onClick(View view) {
        // The clicked view is not used, so any view may share this listener.
        this.settingsPresenter.openFilter();
    }

    final AdListFragment settingsPresenter;
}
