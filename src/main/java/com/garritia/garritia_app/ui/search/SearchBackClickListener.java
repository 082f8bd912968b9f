/*
 * Sends a click on the search screen to the activity's onBackPressed, so any back handling the
 * activity overrides still runs.
 */
package com.garritia.garritia_app.ui.search;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
