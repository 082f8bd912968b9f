/*
 * Presenter contract for the app-report screen; submitReport takes a token, email, description and
 * phone.
 */
package com.garritia.garritia_app.ui.report_app;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface ReportAppPresenter extends BasePresenter<ReportAppView> {
    void submitReport(String token, String email, String desc, String phone);
}
