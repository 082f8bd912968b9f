/*
 * Guide presenter contract: beyond BasePresenter it adds one call, startGuide.
 */
package com.garritia.garritia_app.ui.guide;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface GuidePresenter extends BasePresenter<GuideView> {
  void startGuide();
}
