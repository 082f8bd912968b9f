package com.garritia.garritia_app.ui.report_app;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter for reporting; its only action submits a report from four strings.
 */
public interface ReportAppPresenter extends BasePresenter<ReportAppView> {
    void submitReport(String str, String str2, String str3, String str4);
}
