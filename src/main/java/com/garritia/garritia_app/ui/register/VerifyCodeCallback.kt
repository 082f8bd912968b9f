/*
 * Handles the login reply: a 200 stores the phone as the session user and reports success to the
 * view with the account flag, 402 shows a wrong-code error, and any other status or a network
 * failure shows a server-connection error.
 */
package com.garritia.garritia_app.ui.register

import sdk.user.session.store.SessionStore
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyCodeCallback(private val presenter: RegisterPresenterImpl, private val phone: String, private val code: String) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showError("خطا در ارتباط با سرور")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {

            val body = JSONObject(response.body()?.string())
            // The body's user object must hold a boolean access_to_number, or JSONObject throws.
            val account = JSONObject(body.get("user").toString()).getBoolean("access_to_number")
            SessionStore.setUserId(phone)
            SessionStore.identifyUser(phone)
            presenter.view.onLoginSuccess(phone, code, account)
        } else {
            if (response.code() == 402) {
                presenter.view.showError("کد وارد شده اشتباه می باشد")
            } else {
                presenter.view.showError("خطا در ارتباط با سرور")
            }
        }
    }
}
