/*
 * Handles the reply to purchaseInvest's request, which goes to the same endpoint purchaseLoan
 * uses. Success opens the returned payment URL through the presenter's view, so attachView must
 * already have set that view; every other outcome only clears the loading state.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

    class PaymentUrlCallback(private val presenter: SubNotificationBuyPresenterImpl) : Callback<ResponseBody> {

        /**
         * Only a 200 with a body reads "url"; getString throws JSONException if that key is
         * absent. The URL is handed to openUrl as is.
         */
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
                // A 403 is handled like any other non-200 code: loading stops and no message
                // reaches the view.
                presenter.view.setLoading(false)
                response.errorBody()!!.string()
            } else {
                presenter.view.setLoading(false)
                response.errorBody()!!.string()
            }
        }

        /**
         * Called when the call produces no HTTP response, such as on a network error.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            presenter.view.setLoading(false)
            t.message
        }
    }
