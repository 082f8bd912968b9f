/*
 * Requests a payment link for the sub-bank screen and reports the outcome to the attached view.
 * purchase shows loading, wraps amount, type and email as plain-text request bodies, and enqueues
 * requestPaymentLink asynchronously. On HTTP 200 it reads "url" from the JSON body and passes it
 * to openUrl. Other status codes and network failures turn loading off. attachView must be called
 * before purchase.
 */
package com.garritia.garritia_app.ui.sub_bank

import com.garritia.garritia_app.a.ApiServiceInterface

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubBankPresenterImpl : SubBankPresenter {

    /**
     * Set only by attachView; calling purchase before that throws an uninitialized-property
     * exception.
     */
    private lateinit var view: SubBankView
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Created once per presenter and reused for every purchase.
     */
    private val repository = ApiServiceInterface.createService()

    override fun attachView(view: SubBankView) {
        this.view = view
    }

    override fun purchase(header: String, amount: String, type: String, email: String) {
        view.setLoading(true)

        val amountBank =   RequestBody.create(MediaType.parse("text/plain"), amount)
        val typeBank =     RequestBody.create(MediaType.parse("text/plain"), type)
        val emailSubBunk = RequestBody.create(MediaType.parse("text/plain"), email)
        repository.requestPaymentLink(header, amountBank, typeBank, emailSubBunk).enqueue(object : Callback<ResponseBody> {

            // On success the server returns the payment page URL, which is opened in the browser
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only exactly 200 counts as success. In that branch loading is left on, and the
                // activity's onResume clears it later.
                if (response.code() == 200) {
                    val url = response.body()?.string()?.let {
                        // getString throws JSONException when the body has no "url" key.
                        JSONObject(it).getString("url").toString()
                    }
                    // A null body gives a null url, so nothing is opened and loading stays on.
                    url?.let {
                        view.openUrl(url)
                    }
                } else {
                    response.errorBody()!!.string()
                    view.setLoading(false)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.setLoading(false)
                t.message
            }
        })
    }
}
