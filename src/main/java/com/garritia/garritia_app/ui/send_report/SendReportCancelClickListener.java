/*
 * A click ends the send-report screen with result code 5 and the activity's own intent as data.
 * This is the same outcome as the dialog confirm handler.
 */
package com.garritia.garritia_app.ui.send_report;

import android.view.View;

final class SendReportCancelClickListener implements View.OnClickListener {
    final SendReportActivity activity;

    SendReportCancelClickListener(SendReportActivity sendReportActivity) {
        this.activity = sendReportActivity;
    }

    @Override
    public final void onClick(View view) {
        // The result is set before finish so that the launching activity receives code 5 together
        // with the intent data.
        this.activity.setResult(5, this.activity.getIntent());
        this.activity.finish();
    }
}
