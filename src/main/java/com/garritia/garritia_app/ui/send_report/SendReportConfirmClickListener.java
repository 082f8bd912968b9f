/*
 * When the dialog's confirm button is pressed, this finishes the send-report activity with result
 * code 5. It returns the activity's launching intent as data, which the report screen receives
 * under its request code 200.
 */
package com.garritia.garritia_app.ui.send_report;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class SendReportConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
    final SendReportActivity activity;

    SendReportConfirmClickListener(SendReportActivity sendReportActivity) {
        this.activity = sendReportActivity;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        // setResult has to come before finish, or the result would not reach the activity that
        // started this one.
        this.activity.setResult(5, this.activity.getIntent());
        this.activity.finish();
    }
}
