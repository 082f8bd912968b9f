/*
 * Turns the activation-code call's outcome into view updates: loading always ends first, then only
 * HTTP 200 counts as success, while any other code or a transport failure shows the same error
 * text.
 */
package com.garritia.garritia_app.ui.manage_post

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendCodeCallback(private val presenter: ManagePostPresenterImpl) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        presenter.view.setLoading(false)
        if(response.code()==200){
            presenter.view.showSuccess()
        }
        else{
            presenter.view.showError("خطا در ارتباط با سرور")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.setLoading(false)
        presenter.view.showError("خطا در ارتباط با سرور")
    }
}
