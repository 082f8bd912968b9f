/*
 * Holds the attached search view, which is null until attachView runs, and also builds an API
 * service and a CompositeDisposable.
 */
package com.garritia.garritia_app.ui.search

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.disposables.CompositeDisposable

class SearchPresenterImpl : SearchPresenter {

    private var view: SearchView? = null
    private val model = ApiServiceInterface.createService()
    private val disposables = CompositeDisposable()
    override fun attachView(view: SearchView) {
        this.view = view
    }
}
