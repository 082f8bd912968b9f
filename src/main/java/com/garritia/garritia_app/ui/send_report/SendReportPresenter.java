/*
 * Presenter contract for the send-report screen; sendReport takes a token, post id, email,
 * description and reason.
 */
package com.garritia.garritia_app.ui.send_report;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SendReportPresenter extends BasePresenter<SendReportView> {
    void sendReport(String token, String postId, String email, String desc, String reason);
}
