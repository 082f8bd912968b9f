/*
 * Sets a ReportActivity's presenter field to the given ReportPresenter, replacing whatever value
 * was there before.
 */
package com.garritia.garritia_app.ui.report;

public final class ReportActivityMembersInjector {

    public static void setPresenter(ReportActivity reportActivity, ReportPresenter reportPresenter) {
        reportActivity.presenter = reportPresenter;
    }
}
