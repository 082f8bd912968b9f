/*
 * Sets a RulesActivity's presenter field to the given RulesPresenter, replacing any earlier value.
 */
package com.garritia.garritia_app.ui.rules;

public final class RulesActivityMembersInjector {

    public static void setPresenter(RulesActivity rulesActivity, RulesPresenter rulesPresenter) {
        rulesActivity.presenter = rulesPresenter;
    }
}
