/*
 * Contract for the report screen view; it adds no operations beyond BaseView.
 */
package com.garritia.garritia_app.ui.report;

import com.garritia.garritia_app.mvp.BaseView;

public interface ReportView extends BaseView {
}
