/*
 * Holds the attached GuideView. startGuide shows loading and enqueues the safe-contract request,
 * and GuideResponseCallback reports the result back through view.
 */
package com.garritia.garritia_app.ui.guide

import com.garritia.garritia_app.a.ApiServiceInterface

class GuidePresenterImpl : GuidePresenter {
    lateinit var view: GuideView
        private set
    private val apiService: ApiServiceInterface = ApiServiceInterface.createService()

    override fun attachView(view: GuideView) {
        this.view = view
    }
    override fun startGuide() {
        view.setLoading(true)
        apiService.getSafeContract().enqueue(GuideResponseCallback(this))
    }

}
