package com.garritia.garritia_app.ui.send_report;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SendReportPresenter extends BasePresenter<SendReportView> {
    /**
     * Sends a report built from five string values.
     */
    void sendReport(String str, String str2, String str3, String str4, String str5);
}
