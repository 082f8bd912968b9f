/*
 * Sends a delete request for a post, with its reason, and reports the outcome to the attached
 * DeletePostView. attachView must be called first, since view is lateinit.
 */
package com.garritia.garritia_app.ui.delete_post

import com.garritia.garritia_app.a.ApiServiceInterface
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeletePostPresenterImpl : DeletePostPresenter {
    private val apiService: ApiServiceInterface = ApiServiceInterface.createService()
    private lateinit var view: DeletePostView

    override fun attachView(view: DeletePostView) {
        this.view = view
    }

    override fun deletePost(header: String, postId: String, reason: String) {
        // The reason is sent as a text/plain body, so an empty reason goes as an empty body.
        val reasonBody = MediaType.parse("text/plain").let { RequestBody.create(it, reason) }
        val call = apiService.deleteDashboardAd(header, postId, reasonBody)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when {
                    // Any non-2xx answer and a network failure both end in the same fixed error
                    // message.
                    response.isSuccessful -> view.showSuccess()
                    else -> view.showError("خطا در ارتباط با سرور")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showError("خطا در ارتباط با سرور")
            }
        })
    }
}
