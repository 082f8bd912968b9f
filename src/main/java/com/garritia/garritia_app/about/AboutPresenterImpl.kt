package com.garritia.garritia_app.about

class AboutPresenterImpl : DetailPresenter {
    /**
     * It is assigned only in attachView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: DetailView

    override fun detachView() {}

    override fun attachView(view: DetailView) {
        this.view = view
    }

    override fun destroy() {}
}
