/*
 * Reports the result of the loan-request create call that PostPresenterImpl.postLoanRequest
 * enqueues, making exactly one call on the presenter's view for each outcome. A successful reply
 * shows the post id, and a network failure or an unexpected status shows the connection error.
 */
package com.garritia.garritia_app.ui.post

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateRequestLoanAdCallback internal constructor(private val presenter: PostPresenterImpl) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // The view is the presenter's lateinit property, so attachView must have run before any
        // reply arrives here.
        presenter.view.showError("خطا در ارتباط با سرور")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // An empty or non-JSON body, or one without "post_id", shows the error instead of crashing.
            try {
                val json = JSONObject(response.body()?.string())
                val postId = json.get("post_id").toString()
                presenter.view.showMessage(postId)
            } catch (e: JSONException) {
                presenter.view.showError("خطا در ارتباط با سرور")
            }
        } else {
            if (response.code()==500 || response.code()==401){
                presenter.view.clearItems()
            }else{
                presenter.view.showError("خطا در ارتباط با سرور")
            }
        }
    }

}
