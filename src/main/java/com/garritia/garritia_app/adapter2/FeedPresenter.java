package com.garritia.garritia_app.adapter2;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter for a paged ad feed filtered by category and province.
 */
public interface FeedPresenter extends BasePresenter<FeedView> {

    /**
     * Pages count from 1: refresh asks for 1, scrolling adds one to the current page.
     */
    void loadPage(int page, String filter, String province);
}
