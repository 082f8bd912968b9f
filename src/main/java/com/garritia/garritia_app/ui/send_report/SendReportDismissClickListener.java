package com.garritia.garritia_app.ui.send_report;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.garritia.garritia_app.util.SessionManager;

/**
 * A single stateless instance is shared through INSTANCE. On click it dismisses, with animation,
 * the dialog stored in SessionManager rather than the dialog passed in.
 */
final class SendReportDismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    public static final SendReportDismissClickListener INSTANCE = new SendReportDismissClickListener();

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        SessionManager.getDialog().dismissWithAnimation();
    }
}
