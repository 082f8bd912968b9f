package com.garritia.garritia_app.ui.main

class MainPresenterImpl : MainPresenter {

    private lateinit var view: MainView

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Positions outside 0..3 do nothing.
     */
    override fun selectTab(position: Int) {
        when (position) {
            0 -> view.showProfile()
            1 -> view.showMessages()
            2 -> view.showHome()
            3 -> view.showLoginPrompt()
        }
    }

    /**
     * view must be set first, since it is used at once to show the list.
     */
    override fun attachView(view: MainView) {
        this.view = view
        view.showLoginPrompt()
    }

    override fun loadUserInfo() {
        view.showPostAd()
    }

    override fun checkUpdate() {
        view.showProfile()
    }
}
