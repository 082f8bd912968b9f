/*
 * Supplies category entries to a CategoryView. attachView must run before refreshList, which
 * builds the list synchronously and hands it straight to the attached view.
 */
package com.garritia.garritia_app.category

import com.garritia.garritia_app.a.ApiServiceInterface
import com.garritia.garritia_app.models.TitledIcon

class CategoryPresenterImpl : CategoryPresenter {
    private lateinit var view: CategoryView
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val apiClient: ApiServiceInterface = ApiServiceInterface.createService()

    override fun attachView(view: CategoryView) {
        this.view = view
    }

    override fun detachView() {

    }

    override fun destroy() {
        disposables.dispose()
    }

    // Builds the six fixed category entries t1..t6 locally
    override fun refreshList() {
        val catList = ArrayList<TitledIcon>()

        // Titles run "t1" to "t6" and icons "i1" to "i6". The adapter reads only the titles.
        for (i in 1..6) {
            val cat = TitledIcon()
            cat.title = "t$i"
            cat.icon = "i$i"
            catList.add(cat)
        }

        view.showList(catList)
    }
}
