/*
 * Stores the attached view; no other presenter behaviour is defined here.
 */
package com.garritia.garritia_app.ui.report

class ReportPresenterImpl : ReportPresenter {

    private var view: ReportView? = null

    override fun attachView(view: ReportView) {
        this.view = view
    }

}
