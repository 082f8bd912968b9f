/*
 * Handles the reply to purchaseWarranty's multipart request, the only call that sends the warranty
 * sets. A 200 with a body opens the "url" from its JSON through the presenter's view. Other status
 * codes and transport failures only turn loading off.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

    /**
     * Receives the purchaseWarranty request and handles responses the same way as PaymentUrlCallback.
     */
    class PaymentWarrantyCallback(private val presenter: SubNotificationBuyPresenterImpl) : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            var body: String? = null
            if (response.code() == 200) {
                body = response.body()?.string()
                if (body != null) {
                    val jsonObject =JSONObject(body)
                    val s = jsonObject.getString("url").toString()
                    presenter.view.openUrl(s)
                }
            } else if (response.code() == 403) {
                presenter.view.setLoading(false)
                response.errorBody()!!.string()
            } else {
                presenter.view.setLoading(false)
                response.errorBody()!!.string()
            }
        }

        /**
         * Reached when the request yields no HTTP response; the Throwable's message is not shown
         * to the user.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            presenter.view.setLoading(false)
            t.message
        }
    }
