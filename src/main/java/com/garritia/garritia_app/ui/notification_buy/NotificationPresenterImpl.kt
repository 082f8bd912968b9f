package com.garritia.garritia_app.ui.notification_buy

import com.garritia.garritia_app.a.ApiServiceInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationPresenterImpl : NotificationBuyPresenter {
    /**
     * Must be set through attachView before loadNotifications, since both consumers read it.
     */
    lateinit var view: NotificationBuyView

    private val disposables = CompositeDisposable()
    private val api = ApiServiceInterface.createService()

    override fun attachView(view: NotificationBuyView) {
        this.view = view
    }

    // The screen calls this at onDestroy, so no answer reaches a closed screen.
    override fun destroy() {
        disposables.clear()
    }

    override fun onLoginClick() { view.showLogin() }

    override fun loadNotifications(header: String) {
        disposables.add(
            api.getPlansByType(header, "gbz")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationBuyLoadConsumer<Any>(this), ErrorConsumer<Throwable>(this))
        )
    }
}
