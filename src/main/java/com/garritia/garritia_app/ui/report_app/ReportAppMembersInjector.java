package com.garritia.garritia_app.ui.report_app;

public final class ReportAppMembersInjector implements c.a_2<ReportAppActivity> {

    public static void setPresenter(ReportAppActivity reportAppActivity, ReportAppPresenter reportAppPresenter) {
        // Writes the presenter straight into the activity's field, replacing any earlier value.
        reportAppActivity.presenter = reportAppPresenter;
    }
}
