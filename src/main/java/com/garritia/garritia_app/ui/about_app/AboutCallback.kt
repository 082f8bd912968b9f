/*
 * Turns the about-us HTTP result into view calls. The spinner is hidden on every outcome, failure
 * or response. Then either the JSON "message" field is shown, or a fixed error text is shown.
 */
package com.garritia.garritia_app.ui.about_app

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutCallback(private val presenter: AboutPresenterImpl) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showLoading(false)
        presenter.view.showError("خطا")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        presenter.view.showLoading(false)
        if(response.isSuccessful){
            try {
                val jsonobj = response.body()?.string()
                // The "message" value is converted with toString, so a non-string value still
                // displays. A body that is not JSON, or lacks that key, throws JSONException and
                // falls to the catch below.
                val text = JSONObject(jsonobj).get("message").toString()
                presenter.view.showAboutText(text)
            } catch (e: JSONException) {
                presenter.view.showError("خطا")
            }
        }else
            presenter.view.showError("خطا")

    }
}
