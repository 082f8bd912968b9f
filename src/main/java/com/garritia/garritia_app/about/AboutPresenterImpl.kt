/*
 * Keeps the last view passed to attachView; detachView and destroy change nothing.
 */
package com.garritia.garritia_app.about

class AboutPresenterImpl : AboutPresenter {
    private lateinit var view: AboutView

    override fun detachView() {}

    override fun attachView(view: AboutView) {
        this.view = view
    }

    override fun destroy() {}
}
