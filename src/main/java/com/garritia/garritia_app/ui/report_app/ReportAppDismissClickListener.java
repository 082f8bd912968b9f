package com.garritia.garritia_app.ui.report_app;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.garritia.garritia_app.util.SessionManager;

/**
 * A single stateless instance, shared through INSTANCE, is used as the dialog handler. It
 * dismisses the dialog held by SessionManager with animation, not the dialog passed to onClick.
 */
final class ReportAppDismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    public static final ReportAppDismissClickListener INSTANCE = new ReportAppDismissClickListener();

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        SessionManager.getDialog().dismissWithAnimation();
    }
}
