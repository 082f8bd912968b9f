/*
 * Ties a SubCategoryFragment's paging state to EndlessScrollListener. The last-page and loading
 * queries are answered by the fragment. loadMoreItems moves the fragment to the next page and asks
 * its FeedPresenter for that page.
 */
package com.garritia.garritia_app.adapter2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritia.garritia_app.util.SessionManager;
import com.garritia.garritia_app.util.EndlessScrollListener;

public final class EndlessFeedScrollListener extends EndlessScrollListener {
    EndlessFeedScrollListener(SubCategoryFragment fragment, LinearLayoutManager layoutManager, LinearLayoutManager baseLayoutManager) {
        // Only baseLayoutManager goes to the base class; the other manager is just kept in a
        // field.
        super(baseLayoutManager);
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    // Requests the next page of ads.
    @Override
    public void loadMoreItems() {
        fragment.setLoadingMore(true);
        // The page is raised before it is read back below, so a fragment on page 1 asks for page
        // 2.
        fragment.setPage(fragment.getPage() + 1);
        // The loading flag is set before loadPage is called.
        fragment.setLoading(true);
        FeedPresenter adListPresenter = fragment.getPresenter();
        int page = fragment.getPage();
        String filter = fragment.getType();
        // The province is read at request time, so every page follows the current filter.
        String province = SessionManager.searchFilter.getOstan();
        adListPresenter.loadPage(page, filter, province);
    }

    @Override
    public boolean isLastPage() {
        // Answered by the fragment, so the fragment alone decides when paging stops.
        return this.fragment.isLastPage();
    }

    @Override
    public boolean isLoading() {
        return this.fragment.isLoading();
    }

    final SubCategoryFragment fragment;
    final LinearLayoutManager layoutManager;
}
