/*
 * Turns the outcome of the report request into a dialog on the presenter's view. Network failures
 * and non-2xx responses both show the same error, and only a successful response shows the success
 * message.
 */
package com.garritia.garritia_app.ui.report_app

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportCallback(private val presenter: ReportAppPresenterImpl) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        ReportAppPresenterImpl.viewOf(presenter).showError("خطا")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // isSuccessful covers codes 200 to 299, so a 404 or a 500, for example, ends in showError.
        if (response.isSuccessful) {
            ReportAppPresenterImpl.viewOf(presenter).showSuccess("گزارش با موفقیت ارسال شد")
        } else {
            ReportAppPresenterImpl.viewOf(presenter).showError("خطا")
        }
    }

}
