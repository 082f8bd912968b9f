/*
 * When the dialog's confirm button is pressed, this finishes the app-report activity with result
 * code 5. It returns the activity's own launching intent as the result data.
 */
package com.garritia.garritia_app.ui.report_app;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class ReportAppConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
    final ReportAppActivity activity;

    ReportAppConfirmClickListener(ReportAppActivity reportAppActivity) {
        this.activity = reportAppActivity;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        // The result must be set before finish, or the caller would not receive code 5 and the
        // intent data.
        this.activity.setResult(5, this.activity.getIntent());
        this.activity.finish();
    }
}
