package com.garritia.garritia_app.ui.advice

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers

class AdvicePresenterImpl : AdvicePresenter {

    internal lateinit var view: AdviceView
    private val repository = ApiServiceInterface.createService()
    private val disposables = io.reactivex.disposables.a_2()

    override fun attachView(view: AdviceView) {
        this.view = view
    }

    /**
     * Detaching does not clear the view; it sends the user to the login screen.
     */
    override fun onDetach() {
        view.navigateToAuth()
    }

    /**
     * Only "advice" plans are requested, and results are delivered on the Android main thread, so
     * the consumers can update views.
     */
    override fun loadAdvices(authorization: String) {
        val subscribe =
            repository.getPlansByType(authorization, "advice").b(io.reactivex.g.b_2.b())
                .a(AndroidSchedulers.mainThread()).a(AdviceSuccessConsumer(this), AdviceErrorConsumer(this))
        disposables.b(subscribe)
    }
}
