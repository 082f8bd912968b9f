/*
 * Handles the payment-URL reply for the upgrade screen. A 200 body is parsed as JSON, its url is
 * opened by the view, and loading stays on. Any other status shows the raw error body. A failure
 * shows the exception message, or its toString when the message is null.
 */
package com.garritia.garritia_app.ui.upgrade

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpgradeCallback (private val presenter: UpgradePresenter) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {

            val bodyString = response.body()?.string()
            if (bodyString != null) {
                // getString throws JSONException if the body lacks a url key.
                val json = JSONObject(bodyString)
                val result = json.getString("url").toString()
                presenter.view.openUrl(result)
            }

        } else if (response.code() == 403) {
            presenter.view.showLoading(false)
            presenter.view.showError(response.errorBody()!!.string())
        } else {
            presenter.view.showLoading(false)
            presenter.view.showError(response.errorBody()!!.string())

        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showLoading(false)
        presenter.view.showError(t.message ?: t.toString())
    }
}
