/*
 * Turns MainActivity events into view calls: bar positions 0 to 3 select about, profile,
 * categories and the ad list, and other positions do nothing. attachView must be called first
 * because view is lateinit, and it shows the list at once.
 */
package com.garritia.garritia_app.ui.main

class MainPresenterImpl : MainPresenter {

    private lateinit var view: MainView

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun selectTab(position: Int) {
        when (position) {
            0 -> view.showAbout()
            1 -> view.showProfile()
            2 -> view.showCategories()
            3 -> view.showAdList()
        }
    }

    override fun attachView(view: MainView) {
        this.view = view
        view.showAdList()
    }

    override fun postAd() {
        view.showPostAd()
    }

    override fun openInfo() {
        view.showAbout()
    }
}
