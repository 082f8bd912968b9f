package com.garritia.garritia_app.ui.guide

import com.garritia.garritia_app.a.ApiServiceInterface
import okhttp3.ResponseBody
import retrofit2.Call

class GuidePresenterImpl : GuidePresenter {
    /**
     * attachView must be called before startGuide, or reading the lateinit view throws.
     */
    lateinit var view: GuideView
        private set
    private val apiService: ApiServiceInterface = ApiServiceInterface.createService()

    override fun attachView(view: GuideView) {
        this.view = view
    }
    override fun startGuide() {
        view.setLoading(true)
        val call: Call<ResponseBody> = apiService.getSafeContract()
        // enqueue runs asynchronously, and the outcome arrives in GuideResponseCallback.
        call.enqueue(GuideResponseCallback(this))
    }

}
