package com.garritia.garritia_app.ui.my_post

import com.garritia.garritia_app.a.ApiServiceInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * loadMyAds fetches the user's ads for the given header, sending results to MyPostsLoadConsumer
 * and failures to ErrorConsumer.
 */
class MyPostPresenterImpl : MyPostPresenter {

    /**
     * attachView must run before loadMyAds, because both consumers read view.
     */
    internal lateinit var view: MyPostView
    private val disposables = CompositeDisposable()
    private val adRepository = ApiServiceInterface.createService()

    override fun attachView(view: MyPostView) {
        this.view = view
    }

    override fun loadMyAds(header:String) {
        val diposable = adRepository.getMyAds(header).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyPostsLoadConsumer(this),
                        ErrorConsumer(this))
        disposables.add(diposable)
    }

    override fun destroy() {
        disposables.clear()
    }

    override fun loadPosts() {
        view.showEmpty()
    }

    override fun loadMorePosts() {
        view.showEmpty()
    }
}
