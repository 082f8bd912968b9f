/*
 * Presenter contract for the report screen; it adds nothing to BasePresenter bound to ReportView.
 */
package com.garritia.garritia_app.ui.report;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface ReportPresenter extends BasePresenter<ReportView> {
}
