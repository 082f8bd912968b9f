package com.garritia.garritia_app.ui.register

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResendCodeCallback(private val presenter: RegisterPresenterImpl) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.hideLoading()
    }

    /**
     * Loading is hidden on every outcome; the code form shows only on a 2xx response.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            presenter.view.hideLoading()
            presenter.view.showActivationForm()
        } else {
            presenter.view.hideLoading()
        }
    }
}
