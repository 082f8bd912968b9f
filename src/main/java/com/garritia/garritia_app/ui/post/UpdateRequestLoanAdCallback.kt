/*
 * Handles the reply to an ad-update request. On success, the body's "post" entry is mapped by Gson
 * onto an AdItem and passed to showAd. Unlike the other update callbacks, every HTTP error status
 * shows the fixed error text. A 422 also calls clearItems first, and 500 and 401 get no special
 * treatment.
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

class UpdateRequestLoanAdCallback(private val presenter: PostPresenterImpl) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.getView().showError("خطا در ارتباط با سرور")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response.isSuccessful){
            // An empty or non-JSON body, or one without "post", shows the error instead of crashing.
            try {
                val bodyString=response.body()?.string()
                val jsonObject = JSONObject(bodyString)
                // The nested object's JSON text is what Gson parses, and a missing key throws
                // JSONException.
                val item=jsonObject.get("post").toString()
                AdItem()
                val gson =Gson()
                val ad=gson.fromJson(item,AdItem::class.java)
                presenter.getView().showAd(ad)
            } catch (e: JSONException) {
                presenter.getView().showError("خطا در ارتباط با سرور")
            }
        }else{
            val code =response.code()
            // For 422 both calls run: clearItems here, then showError below.
            if(code==422){
                presenter.getView().clearItems()
            }

            response.errorBody()!!.string()
            presenter.getView().showError("خطا در ارتباط با سرور")
        }
    }
}
