/*
 * Presenter contract for the rules screen, adding one loadRules call to BasePresenter.
 */
package com.garritia.garritia_app.ui.rules;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface RulesPresenter extends BasePresenter<RulesView> {
    void loadRules();
}
