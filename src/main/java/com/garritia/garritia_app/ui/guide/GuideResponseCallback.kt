package com.garritia.garritia_app.ui.guide

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuideResponseCallback internal constructor(
    private val presenter: GuidePresenterImpl
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.setLoading(false)
        presenter.view.showError("خطا")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Loading ends on any HTTP response, whether the status is success or error.
        presenter.view.setLoading(false)
        if (response.isSuccessful) {
            try {
                val result = response.body()?.string()
                val json = JSONObject(result)
                // Expects a JSON object with a "message" key. JSONObject.get throws JSONException
                // when the key is absent, and the error title is shown instead.
                val message = json.get("message").toString()
                presenter.view.showMessage(message)
            } catch (e: JSONException) {
                presenter.view.showError("خطا")
            }
        } else {
            // A non-2xx status shows the same error title as onFailure.
            presenter.view.showError("خطا")
        }
    }

}
