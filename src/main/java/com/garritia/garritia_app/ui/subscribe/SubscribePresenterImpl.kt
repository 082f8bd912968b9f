package com.garritia.garritia_app.ui.subscribe

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SubscribePresenterImpl : SubscribePresenter {

    private val disposables = CompositeDisposable()
    /**
     * attachView must run before loadCredit, or reading view throws.
     */
    internal lateinit var view: SubscribeView
    private val repository: ApiServiceInterface

    init {
        this.repository = ApiServiceInterface.createService()

    }

    override fun attachView(view: SubscribeView) {
        this.view = view
    }

    // The screen calls this at onDestroy, so no answer reaches a closed screen.
    override fun destroy() {
        disposables.clear()
    }

    override fun loadCredit(header: String) {
        view.setLoading(true)

        // The request runs on the io scheduler, and both consumers run on the main thread, so they
        // can update views.
        val disposable = repository.getCredit(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeSuccessConsumer(this), SubscribeErrorConsumer(this))

        disposables.add(disposable)
    }
}
