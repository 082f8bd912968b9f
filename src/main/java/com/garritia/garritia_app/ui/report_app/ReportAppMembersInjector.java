/*
 * Sets a ReportAppActivity's presenter field to the given ReportAppPresenter, replacing whatever
 * value the field held before.
 */
package com.garritia.garritia_app.ui.report_app;

public final class ReportAppMembersInjector {

    public static void setPresenter(ReportAppActivity reportAppActivity, ReportAppPresenter reportAppPresenter) {
        reportAppActivity.presenter = reportAppPresenter;
    }
}
