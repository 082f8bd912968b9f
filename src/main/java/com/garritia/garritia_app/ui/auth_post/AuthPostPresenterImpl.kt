/*
 * Shows loading, then sends the entered code as a plain-text body, with the header and post id, to
 * validateAd. VerifyCallback receives the reply and reaches the view through this presenter, so
 * attachView must come first.
 */
package com.garritia.garritia_app.ui.auth_post

import com.garritia.garritia_app.a.ApiServiceInterface
import okhttp3.MediaType
import okhttp3.RequestBody

class AuthPostPresenterImpl : AuthPostPresenter {

    lateinit var view: AuthPostView
        private set
    private val apiService: ApiServiceInterface = ApiServiceInterface.createService()

    override fun attachView(view: AuthPostView) {
        this.view = view
    }

    override fun verifyCode(header: String, id: String, code: String) {
        view.showLoading(true)

        apiService.validateAd(
            header, id, RequestBody.create(
                MediaType.parse("text/plain"),
                code
            )
        )
            .enqueue(VerifyCallback(this))
    }
}
