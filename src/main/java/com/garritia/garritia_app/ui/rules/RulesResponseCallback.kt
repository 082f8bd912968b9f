package com.garritia.garritia_app.ui.rules

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RulesResponseCallback(private val presenter: RulesPresenterImpl) : Callback<ResponseBody> {


    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.setLoading(false)
        presenter.view.showError("خطا")
    }

    /**
     * On success the body's "message" field becomes the rules text through showRules. An empty or
     * non-JSON body, or one without "message", shows the error instead.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Loading is cleared before branching, so the spinner hides on both success and HTTP error
        // codes.
        presenter.view.setLoading(false)
        if (response.isSuccessful) {
            try {
                val res = response.body()?.string()
                val jsonObject = JSONObject(res)
                val text = jsonObject.get("message").toString()
                presenter.view.showRules(text)
            } catch (e: JSONException) {
                presenter.view.showError("خطا")
            }
        } else
            presenter.view.showError("خطا")

    }

}
