/*
 * Presenter for the upgrade screen, driven by UpgradeActivity and its button listener.
 * loadUpgrades fetches plans of type upgrade on an I/O thread and hands results to
 * UpgradeSuccessHandler or UpgradeErrorHandler on the main thread. buyUpgrade sends the purchase
 * fields and lets UpgradeCallback open the URL or show the error.
 */
package com.garritia.garritia_app.ui.upgrade

import com.garritia.garritia_app.a.ApiServiceInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class UpgradePresenter : UpgradeContract {
    /**
     * Read by the handlers and callback. attachView must set it before either request method,
     * since each touches it first.
     */
    lateinit var view: UpgradeView
    private val disposables = CompositeDisposable()
    private val api = ApiServiceInterface.createService()

    override fun attachView(view: UpgradeView) {
        this.view = view
    }

    // The screen calls this at onDestroy, so no answer reaches a closed screen.
    override fun destroy() {
        disposables.clear()
    }


    override fun buyUpgrade(header: String, amount: String, type: String, getter: String) {
        view.showLoading(true)

        // Each field is a text/plain part; OkHttp encodes each string as UTF-8 because the type
        // names no charset.
        val amountUpgrade = RequestBody.create(MediaType.parse("text/plain"), amount)
        val typeUpgrade = RequestBody.create(MediaType.parse("text/plain"), type)
        val getterUpgrade = RequestBody.create(MediaType.parse("text/plain"), getter)

        api.requestPaymentUrl(
            header,
            amountUpgrade,
            typeUpgrade,
            getterUpgrade
        ).enqueue(UpgradeCallback(this))
    }

    override fun loadUpgrades(header: String) {
        view.showLoading(true)

        val disposable = api.getPlansByType(
            header, "upgrade"
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            UpgradeSuccessHandler(this),
            UpgradeErrorHandler(
                this
            )
        )

        // Only this subscription is cleared by destroy; the buyUpgrade call is enqueued outside
        // the set.
        disposables.add(disposable)
    }

}
