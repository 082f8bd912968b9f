/*
 * Routes a click to openFilter of the SubCategoryFragment it was built with, and keeps that
 * fragment for the listener's whole lifetime.
 */
package com.garritia.garritia_app.adapter2;

import android.view.View;

/**
 * On tap, calls the fragment's openFilter.
 */
final class FeedFilterClickListener implements View.OnClickListener {
    FeedFilterClickListener(final SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View view) {
        this.fragment.openFilter();
    }

    final SubCategoryFragment fragment;
}
