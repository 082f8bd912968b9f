package com.garritia.garritia_app.ui.search

import com.garritia.garritia_app.util2.ApiService
import io.reactivex.disposables.CompositeDisposable

/**
 * Only stores the attached view; this presenter makes no request itself.
 */
class SearchPresenter2 : SearchPresenter {

    private var view: SearchView? = null
    private val model = ApiService.factory.create()
    private val disposables = CompositeDisposable()
    override fun attachView(view: SearchView) {
        this.view = view
    }
}
