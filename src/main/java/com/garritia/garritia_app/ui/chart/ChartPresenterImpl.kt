/*
 * Requests one item's chart data on an IO thread and passes the main-thread result to
 * ChartSuccessHandler or ChartErrorHandler. loadData uses the view stored by attachView to turn
 * loading on before subscribing, so attachView must run first. destroy clears every held
 * subscription, which cancels any still in flight.
 */
package com.garritia.garritia_app.ui.chart

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChartPresenterImpl : ChartPresenter {

    internal lateinit var view: ChartView
    private val disposables = CompositeDisposable()

    private val repository = ApiServiceInterface.createService()

    override fun attachView(view: ChartView) {
        this.view = view
    }

    override fun loadData(token: String, id: String) {
        view.setLoading(true)
        val disposable = repository.getAd(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ChartSuccessHandler(this),
                        ChartErrorHandler(this)
                )
        disposables.add(disposable)
    }

    override fun destroy() {
        disposables.clear()
    }

}
