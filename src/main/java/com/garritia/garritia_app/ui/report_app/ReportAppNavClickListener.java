/*
 * Like the back listener in this package, this sends a click to the activity's onBackPressed, so
 * both lead to the same exit path.
 */
package com.garritia.garritia_app.ui.report_app;

import android.view.View;

final class ReportAppNavClickListener implements View.OnClickListener {
    final ReportAppActivity activity;

    ReportAppNavClickListener(ReportAppActivity reportAppActivity) {
        this.activity = reportAppActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
