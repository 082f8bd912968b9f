/*
 * Keeps the attached view and starts the async about-us request. The view field is internal
 * because AboutCallback reads it when the answer arrives.
 */
package com.garritia.garritia_app.ui.about_app

import com.garritia.garritia_app.a.ApiServiceInterface

class AboutPresenterImpl:AboutPresenter {
    internal lateinit var view: AboutView
    private val repository = ApiServiceInterface.createService()

    override fun attachView(view: AboutView) {
        this.view = view
    }

    override fun loadAbout() {
        view.showLoading(true)
        repository.getAboutUs().enqueue(AboutCallback(this))
    }
}
