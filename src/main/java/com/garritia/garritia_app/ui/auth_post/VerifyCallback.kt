/*
 * Handles the reply to the code check and always hides loading first. On success it parses the
 * JSON body into an AdItem and a save flag for the view. A 500 sends the user to the auth screen,
 * a 400 shows one message, and other codes or a network failure show another.
 */
package com.garritia.garritia_app.ui.auth_post

import com.google.gson.Gson
import com.garritia.garritia_app.models.AdItem
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyCallback(private val presenter: AuthPostPresenterImpl) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        presenter.view.showLoading(false)
        if (response.isSuccessful) {
            // Expects a JSON object with a "post" object and a boolean "do_save_password"; if
            // either key is missing, JSONObject throws.
            val `object` = JSONObject(response.body()?.string())
            val post = `object`.get("post").toString()
            val do_save_password = `object`.getBoolean("do_save_password")
            val item = Gson().fromJson<AdItem>(post, AdItem::class.java)
            presenter.view.onAuthSucceeded(item, do_save_password)
        } else {
            if (response.code() == 500)
                presenter.view.navigateToAuth()
            else if (response.code() == 400)
                presenter.view.showError("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a")
            else {
                response.errorBody()!!.string()
                presenter.view.showError("\u062e\u0637\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showLoading(false)
        presenter.view.showError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631")
    }
}
