/*
 * View operations for the app-report screen: toggling a sending state and showing a success or
 * error message.
 */
package com.garritia.garritia_app.ui.report_app;

import com.garritia.garritia_app.mvp.BaseView;

public interface ReportAppView extends BaseView {
    void setSending(boolean sending);

    void showSuccess(String message);

    void showError(String message);
}
