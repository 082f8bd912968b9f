/*
 * Opens GuideActivity from the detail screen on click, with no extras and no result expected, and
 * leaves the detail activity open underneath.
 */
package com.garritia.garritia_app.ui.detail;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.guide.GuideActivity;

final class DetailGuideClickListener implements View.OnClickListener {
  final DetailActivity activity;

  DetailGuideClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.activity, GuideActivity.class);
    this.activity.startActivity(intent);
  }
}
