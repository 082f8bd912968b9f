/*
 * Handles the reply to a payment-URL request for the subscription screen. A 200 body is read as
 * JSON and its url value is passed to the view to open. Any other status, or a transport failure,
 * turns the loading state off.
 */
package com.garritia.garritia_app.ui.subscribe_buy

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscribeBuyCallback(private val presenter: SubscribeBuyPresenterImpl) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {

            val bodyString = response.body()?.string()
            if (bodyString != null) {
                // getString throws JSONException when the url key is absent. On success, loading
                // stays on, since only the other branches turn it off.
                val json = JSONObject(bodyString)
                val result = json.getString("url").toString()
                presenter.view.openUrl(result)
            }

        } else if (response.code() == 403) {
            presenter.view.setLoading(false)
            response.errorBody()!!.string()
        } else {
            presenter.view.setLoading(false)
            response.errorBody()!!.string()

        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.setLoading(false)
        t.message
    }

}
