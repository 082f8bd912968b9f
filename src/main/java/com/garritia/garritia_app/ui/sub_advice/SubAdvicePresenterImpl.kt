/*
 * Presenter for the advice purchase: attachView stores the view, and purchase switches it to
 * loading, wraps each value as a text/plain request body and enqueues the payment request. An
 * AdviceCallback reports the result back through view. The call is asynchronous, so purchase
 * returns before any result arrives.
 */
package com.garritia.garritia_app.ui.sub_advice

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.RequestBody

class SubAdvicePresenterImpl : SubAdvicePresenter {

    private val disposables = CompositeDisposable()
    /**
     * One API client per presenter, shared by every purchase call.
     */
    private val apiClient = ApiServiceInterface.createService()
    /**
     * Set by attachView; calling purchase before it throws UninitializedPropertyAccessException.
     */
    lateinit var view: SubAdviceView
        private set

    override fun attachView(view: SubAdviceView) {
        this.view = view
    }

    override fun purchase(
        header: String,
        amount: String,
        type: String,
        email: String,
        phone: String,
        title: String,
        desc: String,
        flname: String
    ) {
        // Loading goes on first, disabling the submit layout until the callback or onResume turns
        // it off.
        view.setLoading(true)
        // header is sent as given, while the other seven values become text/plain parts; amount is
        // the price text from the launching intent.
        val amountAdvice =
            RequestBody.create(MediaType.parse("text/plain"), amount)
        val typeAdvice =
            RequestBody.create(MediaType.parse("text/plain"), type)
        val emailAdvice =
            RequestBody.create(MediaType.parse("text/plain"), email)
        val phoneAdvice =
            RequestBody.create(MediaType.parse("text/plain"), phone)
        val titleAdvice =
            RequestBody.create(MediaType.parse("text/plain"), title)
        val descAdvice =
            RequestBody.create(MediaType.parse("text/plain"), desc)
        val flnameAdvice =
            RequestBody.create(MediaType.parse("text/plain"), flname)
        // Argument order differs from purchase: phone comes before email, and flname before
        // desc. It must follow the ApiServiceInterface method's parameter order.
        apiClient.requestPaymentWithDetails(header, amountAdvice,
                typeAdvice, phoneAdvice,
                emailAdvice, titleAdvice , flnameAdvice , descAdvice
        )
            .enqueue(AdviceCallback(this))

    }

}
