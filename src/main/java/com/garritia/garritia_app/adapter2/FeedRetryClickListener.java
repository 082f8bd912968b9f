package com.garritia.garritia_app.adapter2;

import android.view.View;

/**
 * On tap, calls the fragment's openFilter.
 */
final class FeedRetryClickListener implements View.OnClickListener {
    FeedRetryClickListener(final SubCategoryFragment fragment) {
        this.feedPresenter = fragment;
    }

    public final void onClick(final View view) {
        this.feedPresenter.openFilter();
    }

    final SubCategoryFragment feedPresenter;
}
