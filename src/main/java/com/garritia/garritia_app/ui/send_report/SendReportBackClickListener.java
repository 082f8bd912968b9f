/*
 * Sends a click on the send-report screen to the activity's onBackPressed, so any back handling
 * the activity overrides still runs.
 */
package com.garritia.garritia_app.ui.send_report;

import android.view.View;

final class SendReportBackClickListener implements View.OnClickListener {
    final SendReportActivity activity;

    SendReportBackClickListener(SendReportActivity sendReportActivity) {
        this.activity = sendReportActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
