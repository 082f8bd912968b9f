/*
 * Presenter that turns the phone, code and token strings into plain-text request parts, enqueues
 * the API calls and hands each reply to a callback that drives the attached view. attachView must
 * run before any reply or editPhoneNumber reaches view, since view is lateinit.
 */
package com.garritia.garritia_app.ui.register

import com.garritia.garritia_app.a.ApiServiceInterface
import okhttp3.MediaType
import okhttp3.RequestBody

class RegisterPresenterImpl : RegisterPresenter {
    lateinit var view: RegisterView
    private val api: ApiServiceInterface

    init {
        this.api = ApiServiceInterface.createService()
    }

    override fun attachView(view: RegisterView) {
        this.view = view
    }

    override fun register(phone: String, code: String, fcm: String) {

        // Create request params bodies
        val pPhone = RequestBody.create(MediaType.parse("text/plain"), phone)
        val pCode = RequestBody.create(MediaType.parse("text/plain"), code)
        val pFcm = RequestBody.create(MediaType.parse("text/plain"), fcm)

        // The callback keeps phone and code so that a successful login can pass both on to the
        // view.
        api.login(pPhone, pCode, pFcm).enqueue(VerifyCodeCallback(this@RegisterPresenterImpl, phone, code))
    }

    override fun requestCode(phone: String) {

        val phoneBody = RequestBody.create(MediaType.parse("text/plain"), phone)

        api.requestActivationCode(phoneBody).enqueue(ResendCodeCallback(this@RegisterPresenterImpl))
    }

    override fun editPhoneNumber() {
        view.showLoginForm()
    }
}
