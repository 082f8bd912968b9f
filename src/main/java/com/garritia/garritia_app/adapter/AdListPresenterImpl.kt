/*
 * Presents a filtered, paged list of ads. attachView stores the view, and loadAds clears the
 * view's refreshing state and sends the filter values to the API service on an IO thread. An
 * AdsObserver, built with this presenter and the page, then receives the result on the main
 * thread. stop clears the composite disposable, and start does nothing.
 */
package com.garritia.garritia_app.adapter

import android.annotation.SuppressLint
import com.garritia.garritia_app.a.ApiServiceInterface

class AdListPresenterImpl : AdListPresenter {

    internal val disposables = io.reactivex.disposables.CompositeDisposable()
    internal lateinit var view: AdListView
    private val apiService = ApiServiceInterface.createService()

    override fun attachView(view: AdListView){
        this.view = view
    }


    override fun start() {
    }

    override fun stop() {
disposables.clear()    }


    /**
     * Call attachView first, or the lateinit view throws. The page goes to the API as text and to
     * AdsObserver as the same Int.
     */
    @SuppressLint("CheckResult")
    override fun loadAds(token: String,search:String,type:String,minCost:String,
                              maxCost:String,city:String,loanType:String,warrantyType:String,warrantyGiveType:String,reqWarrantyType:String,page:Int) {
        view.setRefreshing(false)
        // The fixed "20" and the page number are passed last, both as text.
        apiService.filterAds(token,
                search,
                type,
                minCost,maxCost,
                city,
                loanType,
                warrantyType,warrantyGiveType,reqWarrantyType, "20",page.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AdsObserver(this,page))
    }


}
