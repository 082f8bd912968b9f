/*
 * Chart screen callbacks: a loading toggle, and data delivered as a list of string-to-string maps.
 */
package com.garritia.garritia_app.ui.chart;

import java.util.List;
import java.util.Map;

import com.garritia.garritia_app.mvp.BaseView;

public interface ChartView extends BaseView {
    void setLoading(boolean isLoading);

    void showData(List<? extends Map<String, String>> list);
}
