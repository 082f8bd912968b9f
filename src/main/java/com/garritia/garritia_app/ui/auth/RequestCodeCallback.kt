/*
 * Finishes the code request. The loading indicator is hidden in every outcome. Only a successful
 * response moves the auth view on to the activation form, while error responses and failed calls
 * show nothing more.
 */
package com.garritia.garritia_app.ui.auth

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCodeCallback(private val presenter: AuthPresenter)
    : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            presenter.view.hideLoading()
            presenter.view.showActivationForm()
        } else  {
            presenter.view.hideLoading()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.hideLoading()

    }

}
