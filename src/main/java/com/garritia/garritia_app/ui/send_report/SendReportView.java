/*
 * View operations for the send-report screen: toggling loading and showing a success or an error
 * message.
 */
package com.garritia.garritia_app.ui.send_report;

import com.garritia.garritia_app.mvp.BaseView;

public interface SendReportView extends BaseView {
    void setLoading(boolean loading);

    void showSuccess(String message);

    void showError(String message);
}
