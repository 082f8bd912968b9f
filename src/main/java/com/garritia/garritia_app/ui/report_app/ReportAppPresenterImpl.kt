/*
 * Sends an app report. submitReport marks the attached view as sending, then queues one
 * asynchronous request that carries the authorization header and the email, description and phone
 * parts. Its result goes to ReportCallback, which reaches the view through viewOf.
 */
package com.garritia.garritia_app.ui.report_app

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.RequestBody

class ReportAppPresenterImpl : ReportAppPresenter {

    private val apiService = ApiServiceInterface.createService()

    private val disposables = CompositeDisposable()

    /**
     * Calling submitReport before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ReportAppView

    override fun attachView(view: ReportAppView) {
        this.view = view
    }

    override fun submitReport(header: String, email: String, desc: String, phone: String) {
        // The sending flag is set before the request is queued, and nothing in this class sets it
        // back to false.
        view.setSending(true)

        // Each field is sent as a separate text/plain part.
        val emailBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val descBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        val phoneBody = RequestBody.create(MediaType.parse("text/plain"), phone)

        apiService
            .sendAppReport(
                authorization = header,
                email = emailBody,
                description = descBody,
                phoneNumber = phoneBody
            )
            .enqueue(ReportCallback(this))
    }

    companion object {

        // Gives the request callback access to the attached view
        fun viewOf(presenter: ReportAppPresenterImpl): ReportAppView {
            // This reads the lateinit view, so it throws too if attachView never ran.
            return presenter.view
        }
    }


}
