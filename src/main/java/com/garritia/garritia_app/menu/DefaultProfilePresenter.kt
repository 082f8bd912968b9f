package com.garritia.garritia_app.menu

import com.garritia.garritia_app.util2.ApiService

class DefaultProfilePresenter : MenuPresenter {

    /**
     * Null until attachView; detachView and destroy leave it set.
     */
    private var view: MenuView? = null

    private val apiService = ApiService.factory.create()

    override fun attachView(view: MenuView) {
        this.view = view
    }

    override fun detachView() {
    }

    override fun destroy() {
    }
}
