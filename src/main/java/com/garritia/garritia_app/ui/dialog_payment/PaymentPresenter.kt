package com.garritia.garritia_app.ui.dialog_payment

import com.garritia.garritia_app.util2.ApiService

class PaymentPresenter : PaymentDialogPresenter {

    private val dataManager: ApiService =ApiService.getInstance()
    private lateinit var view: PaymentDialogView




    /**
     * Must be called before anything reads view. It is lateinit and throws if read first.
     */
    override fun attachView(view: PaymentDialogView) {
        this.view = view
    }

}
