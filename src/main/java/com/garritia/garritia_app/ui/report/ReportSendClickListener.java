/*
 * Starts SendReportActivity from the report screen. On each click it recomputes the reason from
 * the activity, stores it back on the activity, and passes that reason and the captured id as
 * intent extras. It then waits for a result under request code 200.
 */
package com.garritia.garritia_app.ui.report;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.send_report.SendReportActivity;

final class ReportSendClickListener implements View.OnClickListener {
    final ReportActivity activity;
    final String reportId;

    ReportSendClickListener(ReportActivity reportActivity, String adId) {
        this.activity = reportActivity;
        this.reportId = adId;
    }

    @Override
    public final void onClick(View view) {
        // The reason is recomputed before the extra is built, so the intent carries the choice
        // made at click time rather than a stale one.
        this.activity.setReason(ReportActivity.reasonOf(this.activity));
        Intent intent = new Intent(this.activity, SendReportActivity.class);
        intent.putExtra("report", this.activity.getReason());
        intent.putExtra("id", this.reportId);
        // Request code 200 marks this launch; SendReportActivity's handlers end with result code
        // 5, which the activity sees against this code.
        this.activity.startActivityForResult(intent, 200);
    }
}
