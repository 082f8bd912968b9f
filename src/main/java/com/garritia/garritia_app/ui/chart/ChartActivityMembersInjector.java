/*
 * Hands a ChartPresenter to a ChartActivity by writing it straight into the activity's presenter
 * field.
 */
package com.garritia.garritia_app.ui.chart;

public final class ChartActivityMembersInjector {
    public static void injectPresenter(ChartActivity instance, ChartPresenter presenter) {
        instance.presenter = presenter;
    }
}
