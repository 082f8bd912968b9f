/*
 * Turns the server's reply to a create-ad request into a call on the presenter's view. On success,
 * the body is parsed as JSON and its "post_id" value is passed to showMessage as text, whatever
 * its JSON type. HTTP 500 or 401 calls clearItems and shows no error. A transport failure, an
 * unparseable body or any other code shows the same fixed error text.
 */
package com.garritia.garritia_app.ui.post

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateInvestmentRequestAdCallback(private val presenter: PostPresenterImpl) : Callback<ResponseBody> {
    /**
     * Runs when no HTTP response arrived at all, and t is not inspected.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.getView().showError("خطا در ارتباط با سرور")

    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response.isSuccessful){
            // An empty or non-JSON body, or one without "post_id", shows the error instead of crashing.
            try {
                val jsonObj= JSONObject(response.body()?.string())
                val id= jsonObj.get("post_id").toString()
                presenter.getView().showMessage(id)
            } catch (e: JSONException) {
                presenter.getView().showError("خطا در ارتباط با سرور")
            }
        }else{
            val code =response.code()
            // Only these two codes take this path; a 404, for example, falls to the else branch
            // and shows the error.
            if (code==500||code==401){
                presenter.getView().clearItems()
            }else{
                presenter.getView().showError("خطا در ارتباط با سرور")
            }
        }
    }
}
