/*
 * Requests an activation code for a phone number, then logs in with the phone, the code and an fcm
 * value, each sent as a plain-text RequestBody. Replies arrive asynchronously in
 * RequestCodeCallback and VerifyCodeCallback, which both receive this presenter. attachView must
 * run before any callback or editPhoneNumber reaches the view.
 */
package com.garritia.garritia_app.ui.auth

import com.garritia.garritia_app.a.ApiServiceInterface
import okhttp3.MediaType
import okhttp3.RequestBody

class AuthPresenter : AuthContract {
    /**
     * Set only through attachView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AuthView
        private set
    private val apiService: ApiServiceInterface = ApiServiceInterface.createService()


    override fun attachView(view: AuthView) {
        this.view = view
    }

    override fun requestCode(phone: String) {
        val body = (RequestBody.create(
            MediaType.parse("text/plain"),
            phone
        ))
        apiService.requestActivationCode(
            body
        ).enqueue(RequestCodeCallback(this))
    }

    override fun login(phone: String, code: String, fcm: String) {
        apiService.login(
            RequestBody.create(
                MediaType.parse("text/plain"),
                phone
            ), RequestBody.create(
                MediaType.parse("text/plain"),
                code
            ), RequestBody.create(
                MediaType.parse("text/plain"),
                fcm
            )
        )
            .enqueue(VerifyCodeCallback(this, phone, code))
    }

    override fun editPhoneNumber() {
        view.showLoginForm()
    }

}
