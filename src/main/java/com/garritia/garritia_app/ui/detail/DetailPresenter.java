package com.garritia.garritia_app.ui.detail;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * The token is passed along with the ad id when the ad's contact page is loaded.
 */
public interface DetailPresenter extends BasePresenter<DetailView> {
  void loadContact(String token, int id);

  void updateBookmark(String token, String adId, boolean wasBookmarked);
}
