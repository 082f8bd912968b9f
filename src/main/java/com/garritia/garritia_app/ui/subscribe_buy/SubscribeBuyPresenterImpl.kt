/*
 * Presenter for the subscription purchase screen, holding the view set by attachView and one API
 * service. purchase sends three text fields with the header and hands the reply to
 * SubscribeBuyCallback. loadPlans fetches plans on an I/O thread and delivers them, or the error,
 * to its consumers on the main thread. Both methods turn loading on first and leave turning it off
 * to the handlers.
 */
package com.garritia.garritia_app.ui.subscribe_buy

import com.garritia.garritia_app.a.ApiServiceInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class SubscribeBuyPresenterImpl : SubscribeBuyPresenter {
    /**
     * attachView must set this before purchase or loadPlans, or the lateinit access throws.
     */
    lateinit var view: SubscribeBuyView

    private val disposables = CompositeDisposable()
    private val api = ApiServiceInterface.createService()
    override fun attachView(view: SubscribeBuyView) {
        this.view = view
    }

    // The screen calls this at onDestroy, so no answer reaches a closed screen.
    override fun destroy() {
        disposables.clear()
    }


    override fun purchase(header: String, amount: String, type: String, getter: String) {
        view.setLoading(true)

        // Each field goes as a text/plain body; because the type names no charset, OkHttp encodes
        // the string as UTF-8.
        val amountSub = RequestBody.create(MediaType.parse("text/plain"), amount)
        val typeSub = RequestBody.create(MediaType.parse("text/plain"), type)
        val getterSub = RequestBody.create(MediaType.parse("text/plain"), getter)

        api.requestPaymentUrl(
            header,
            amountSub,
            typeSub,
            getterSub
        ).enqueue(SubscribeBuyCallback(this))
    }

    override fun loadPlans(header: String) {
        view.setLoading(true)


        val disposable = api.getPlans(
            header
        ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            SubscribeBuyPlansConsumer<Any>(this),
            SubscribeBuyErrorHandler(
                this
            )
        )
        // Only this Rx subscription goes into the set that destroy clears; the purchase call is
        // enqueued outside it.
        disposables.add(disposable)


    }

}
