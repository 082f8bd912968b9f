/*
 * Opens ReportActivity for a result with request code 200, passing along the id of the ad shown on
 * the detail screen.
 */
package com.garritia.garritia_app.ui.detail;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.report.ReportActivity;

final class DetailReportClickListener implements View.OnClickListener {
  final DetailActivity activity;

  DetailReportClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.activity, ReportActivity.class);
    // The id is stored as a String under the key "id", so the receiving screen has to read it with
    // getStringExtra.
    intent.putExtra("id", String.valueOf(this.activity.getAdId()));
    this.activity.startActivityForResult(intent, 200);
  }
}
