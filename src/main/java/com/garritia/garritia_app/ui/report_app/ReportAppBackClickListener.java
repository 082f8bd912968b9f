/*
 * Sends a click on the app-report screen to the activity's onBackPressed, so any back handling the
 * activity overrides also applies here.
 */
package com.garritia.garritia_app.ui.report_app;

import android.view.View;

final class ReportAppBackClickListener implements View.OnClickListener {
    final ReportAppActivity activity;

    ReportAppBackClickListener(ReportAppActivity reportAppActivity) {
        this.activity = reportAppActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
