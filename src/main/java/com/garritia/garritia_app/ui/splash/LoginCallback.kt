/*
 * Handles the result of the token login check. A network failure shows an error on the splash
 * view, a successful response confirms the login, and any other response sends the user to
 * registration.
 */
package com.garritia.garritia_app.ui.splash

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val presenter: SplashPresenterImpl) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showError("خطا")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.string()
            presenter.view.onLoginConfirmed()
        } else {
            presenter.view.navigateToRegister()
        }
    }
}
