package com.garritia.garritia_app.ui.guide

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuideResponseCallback internal constructor(
    private val presenter: GuidePresenter2
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showTitle("خطا")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Loading ends on any HTTP response, whether the status is success or error.
        presenter.view.setLoading(false)
        if (response.isSuccessful) {
            val result = response.body()?.string()
            val json = JSONObject(result)
            // Expects a JSON object with a "message" key. JSONObject.get throws JSONException when
            // the key is absent.
            val message = json.get("message").toString()
            presenter.view.showMessage(message)
        } else {
            // A non-2xx status shows the same error title as onFailure.
            presenter.view.showTitle("خطا")
        }
    }

}
