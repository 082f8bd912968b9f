/*
 * Stores the view handed to attachView, and creates an API service through
 * ApiServiceInterface.createService() when the presenter is constructed.
 */
package com.garritia.garritia_app.ui.dialog_payment

import com.garritia.garritia_app.a.ApiServiceInterface

class PaymentDialogPresenterImpl : PaymentDialogPresenter {

    private val dataManager: ApiServiceInterface =ApiServiceInterface.createService()
    private lateinit var view: PaymentDialogView




    override fun attachView(view: PaymentDialogView) {
        this.view = view
    }

}
