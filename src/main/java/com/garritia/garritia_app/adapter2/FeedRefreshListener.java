package com.garritia.garritia_app.adapter2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garritia.garritia_app.util.SessionManager;

/**
 * Pull-to-refresh handler that reloads the feed from page 1.
 */
final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    FeedRefreshListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh() {
        // The province is read from the session at refresh time, so it follows the current filter.
        this.fragment.setPage(1);
        this.fragment.getPresenter().loadPage(1, this.fragment.getType(), SessionManager.searchFilter.getOstan());
    }

    final SubCategoryFragment fragment;
}
