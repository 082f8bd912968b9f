/*
 * Starts the rules request with the loading indicator on, and hands the reply to
 * RulesResponseCallback.
 */
package com.garritia.garritia_app.ui.rules

import com.garritia.garritia_app.a.ApiServiceInterface

class RulesPresenterImpl : RulesPresenter {

    /**
     * attachView must run before loadRules, or reading this lateinit field throws.
     */
    lateinit var view: RulesView
    private val model = ApiServiceInterface.createService()

    override fun attachView(view: RulesView) {
        this.view = view
    }

    override fun loadRules() {
        view.setLoading(true)
        model.getRules().enqueue(RulesResponseCallback(this))
    }
}
