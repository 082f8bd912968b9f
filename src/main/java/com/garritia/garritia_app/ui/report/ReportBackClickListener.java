/*
 * A click on the report screen goes to the activity's onBackPressed, so any back handling the
 * activity overrides also runs here.
 */
package com.garritia.garritia_app.ui.report;

import android.view.View;

final class ReportBackClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportBackClickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
