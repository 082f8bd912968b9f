/*
 * Processes the response to an ad-update request for the presenter's view. A successful body is
 * parsed as JSON, and its "post" entry is re-serialised to text and read by Gson as an AdItem,
 * which goes to showAd. Status 500 or 401 clears the view's items. A network failure, a parse
 * failure, an absent "post" or any other status shows one fixed error text.
 */
package com.garritia.garritia_app.ui.post

import com.garritia.garritia_app.models.AdItem
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateInvestorAdCallback(private val presenter: PostPresenterImpl) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.getView().showError("خطا در ارتباط با سرور")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response.isSuccessful){
            // An empty or non-JSON body, or one without "post", shows the error instead of crashing.
            try {
                val bodystring=response.body()?.string()
                val jsonObject = JSONObject(bodystring)
                // get throws JSONException when "post" is missing, and that exception lands in the
                // catch below.
                val item = jsonObject.get("post").toString()
                AdItem()
                val gson = Gson()
                val ad = gson.fromJson(item, AdItem::class.java)
                presenter.getView().showAd(ad)
            } catch (e: JSONException) {
                presenter.getView().showError("خطا در ارتباط با سرور")
            }
        }else{
            val code=response.code()
            // The error message is skipped for these codes, and only clearItems runs.
            if (code == 500||code==401){
                presenter.getView().clearItems()
            }else{
                presenter.getView().showError("خطا در ارتباط با سرور")
            }
        }
    }
}
