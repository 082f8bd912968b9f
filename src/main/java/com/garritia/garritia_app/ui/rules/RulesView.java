/*
 * View operations for the rules screen: toggling loading, showing the rules text, or showing an
 * error.
 */
package com.garritia.garritia_app.ui.rules;

import com.garritia.garritia_app.mvp.BaseView;

public interface RulesView extends BaseView {
    void setLoading(boolean loading);

    void showRules(String text);

    void showError(String message);
}
