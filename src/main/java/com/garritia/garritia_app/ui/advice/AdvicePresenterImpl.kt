package com.garritia.garritia_app.ui.advice

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers

class AdvicePresenterImpl : AdvicePresenter {

    lateinit var view: AdviceView
    private val repository = ApiServiceInterface.createService()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun attachView(view: AdviceView) {
        this.view = view
    }

    /**
     * Sends the user to the login screen.
     */
    override fun onLoginClick() {
        view.navigateToAuth()
    }

    // The screen calls this at onDestroy, so no answer reaches a closed screen.
    override fun destroy() {
        disposables.clear()
    }

    /**
     * Only "advice" plans are requested, and results are delivered on the Android main thread, so
     * the consumers can update views.
     */
    override fun loadAdvices(authorization: String) {
        val subscribe =
            repository.getPlansByType(authorization, "advice").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(AdviceSuccessConsumer<Any>(this), AdviceErrorConsumer(this))
        disposables.add(subscribe)
    }
}
