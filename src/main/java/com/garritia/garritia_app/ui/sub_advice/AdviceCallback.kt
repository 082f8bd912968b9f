/*
 * Receives the advice payment response: on HTTP 200 with a body it parses the JSON and passes its
 * "url" string to the view to open. Any other status, or a network failure, only turns loading
 * off.
 */
package com.garritia.garritia_app.ui.sub_advice

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdviceCallback(private val presenter: SubAdvicePresenterImpl): Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.setLoading(false)
        val msg = t.message
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {
            val response = response.body()?.string()
            if (response != null) {
                val responseObject = JSONObject(response)
                val ourResponseObject = responseObject.getString("url").toString()
                // This path leaves loading on; the activity's onResume clears it when the screen
                // returns.
                presenter.view.openUrl(ourResponseObject)
            }
        } else if (response.code() == 403) {
            presenter.view.setLoading(false)
            val errorBody = response.errorBody()!!.string()
        } else {
            presenter.view.setLoading(false)
            val errorBody = response.errorBody()!!.string()
        }

    }
}
