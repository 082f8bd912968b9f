package com.garritia.garritia_app.adapter

import android.annotation.SuppressLint
import com.garritia.garritia_app.a.ApiServiceInterface

class RegisterPresenter : AdListPresenter {

    internal val disposables = io.reactivex.disposables.CompositeDisposable()
    internal lateinit var view: SettingsView
    private val apiService = ApiServiceInterface.createService()

    override fun attachView(view: SettingsView){
        this.view = view
    }


    override fun start() {
    }

    override fun stop() {
disposables.clear()    }


    /**
     * Call attachView first, or the lateinit view throws. The id goes to the API as text and to
     * AdsObserver as the same Int.
     */
    @SuppressLint("CheckResult")
    override fun registerUser(token: String,cat_slug:String,types:String,deal_type:String,
                              category:String,province_id:String,min_price:String,max_price:String,search:String,orderBy:String,id:Int) {
        // The refresh indicator is cleared before the request starts, not when it finishes.
        view.setRefreshing(false)
        apiService.filterAds(token,
                cat_slug,
                types,
                deal_type,category,
                province_id,
                min_price,
                max_price,search,orderBy, "20",id.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AdsObserver(this,id))
    }


}
