/*
 * Sets a SendReportActivity's presenter field to the given SendReportPresenter, overwriting
 * whatever value the field held before.
 */
package com.garritia.garritia_app.ui.send_report;

public final class SendReportActivityMembersInjector {

    public static void setPresenter(SendReportActivity sendReportActivity, SendReportPresenter sendReportPresenter) {
        sendReportActivity.presenter = sendReportPresenter;
    }
}
