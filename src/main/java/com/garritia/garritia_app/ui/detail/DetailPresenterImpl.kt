/*
 * Loads an ad's contact details and syncs its bookmark with the server, reporting to the
 * DetailView set by attachView. attachView must come before either call, since view is lateinit.
 * Both requests are enqueued, so results arrive later through Retrofit callbacks. updateBookmark
 * confirms a change the click listener has already shown, and only a confirmed reply touches the
 * view.
 */
package com.garritia.garritia_app.ui.detail

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailPresenterImpl : DetailPresenter {
    private val disposables = CompositeDisposable()
    private lateinit var view: DetailView
    private val apiService: ApiServiceInterface = ApiServiceInterface.createService()

    override fun attachView(view: DetailView) {
        this.view = view
    }

    /**
     * A 200 shows the contact details, a 403 opens the subscription purchase, and any other code
     * opens login.
     */
    override fun loadContact(header: String, id: Int) {
        val idItem = MediaType.parse("text/plain").let { RequestBody.create(it, id.toString()) }
        apiService.sendContact(header, idItem).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200) {
                    // Loading is turned off here and in onFailure, but not for a 403 or any other
                    // code.
                    view.setLoading(false)
                    val responseBody = response.body()

                    // The body must be a JSON object with phone_number and email keys; a missing
                    // key makes the lookup throw JSONException.
                    val adData = JSONObject(responseBody?.string())
                    val phone = adData["phone_number"].toString()
                    val email = adData["email"].toString()
                    view.showContact(phone, email)
                } else if (response.code() == 403) {
                    // The error body is read and its text dropped; only the status code decides
                    // what opens.
                    response.errorBody()!!.string()
                    view.openSubscribeBuy()
                } else {
                    response.errorBody()!!.string()
                    view.openLogin()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failure ends loading, so the contact can be asked for again.
                view.setLoading(false)
            }
        })
    }

    override fun updateBookmark(header: String, id: String, is_favorite: Boolean) {
        val idItem = MediaType.parse("text/plain").let { RequestBody.create(it, id.toString()) }
        // sent as true, or null instead of false
        var favorite: Boolean? = null
        // is_favorite is the state from before the tap, as passed by DetailBookmarkClickListener.
        if(is_favorite){
            favorite = true
        }
        apiService.updateBookmark(header, idItem, favorite)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.code() == 200) {
                        val body = response.body()
                        // Only a body of exactly "done", including its JSON quotes, confirms the
                        // change; for example, is_favorite false gives setFavorite(true). Other
                        // bodies and codes leave the state the listener showed.
                        if (body!!.string() == "\"done\"") view.setFavorite(!is_favorite)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A failure has no visible effect, so the flag stays as the tap set it.
                    t.message
                }
            })
    }
}
