/*
 * Menu presenter that only keeps the attached view; detachView and destroy do nothing, and this
 * class never uses its API service.
 */
package com.garritia.garritia_app.menu

import com.garritia.garritia_app.a.ApiServiceInterface

class DefaultProfilePresenter : MenuPresenter {

    private var view: MenuView? = null

    private val apiService = ApiServiceInterface.createService()

    override fun attachView(view: MenuView) {
        this.view = view
    }

    override fun detachView() {
    }

    override fun destroy() {
    }
}
