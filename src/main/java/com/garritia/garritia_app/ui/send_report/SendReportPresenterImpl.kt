/*
 * Sends a report about an ad through the API service. sendReport wraps the email, description and
 * reason as plain-text request bodies and enqueues the call with a SendReportCallback that holds
 * this presenter. attachView must run first, because view is lateinit and sendReport sets it to
 * loading before building the request.
 */
package com.garritia.garritia_app.ui.send_report

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.RequestBody

class SendReportPresenterImpl : SendReportPresenter {

    internal lateinit var view: SendReportView

    private val repository = ApiServiceInterface.createService()

    private val disposables = CompositeDisposable()

    override fun attachView(view: SendReportView) {
        this.view = view
    }

    override fun sendReport(
        header: String,
        postId: String,
        email: String,
        desc: String,
        reason: String
    ) {
        view.setLoading(true)
        val reportEmail = RequestBody.create(MediaType.parse("text/plain"), email)
        val reportDesc = RequestBody.create(MediaType.parse("text/plain"), desc)
        val reportReason = RequestBody.create(MediaType.parse("text/plain"), reason)
        val request = repository.reportAd(header, postId, reportEmail, reportDesc, reportReason)
        request.enqueue(SendReportCallback(this))
    }
}
