package com.garritia.garritia_app.ui.detail;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * The position is passed along with the ad id when an ad is loaded.
 */
public interface DetailPresenter extends BasePresenter<DetailView> {
  void loadAd(String adId, int position);

  void searchAds(String query, String category, boolean refresh);
}
