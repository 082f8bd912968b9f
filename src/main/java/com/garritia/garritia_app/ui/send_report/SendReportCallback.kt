/*
 * Maps the send-report reply onto the screen. A 2xx response shows the success dialog, while a
 * network failure or non-2xx status shows the same error dialog.
 */
package com.garritia.garritia_app.ui.send_report

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendReportCallback(private val presenter: SendReportPresenterImpl) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showError("خطا")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            presenter.view.showSuccess("گزارش با موفقیت ارسال شد")
        } else
            presenter.view.showError("خطا")
    }
}
