/*
 * Fetches one page of ads for a category type and optional province, then reports the result to
 * the attached FeedView. attachView must be called before loadPage, and destroy() cancels every
 * request that is still pending.
 */
package com.garritia.garritia_app.adapter2

import com.garritia.garritia_app.a.ApiServiceInterface
import com.garritia.garritia_app.models.AdListResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdsPresenterImpl : FeedPresenter {

    // rx
    private val disposables = CompositeDisposable()

    /**
     * This is set only by attachView, so calling loadPage before it throws an
     * uninitialized-property error.
     */
    private lateinit var view: FeedView

    // services
    private val api = ApiServiceInterface.createService()

    override fun attachView(view: FeedView) {
        this.view = view
    }

    override fun detachView() {
    }

    override fun loadPage(page: Int, type: String, province: String?) {
        // Hides the empty-state view before each request, and onNext shows it again only when the
        // first page comes back empty.
        view.setRefreshing(false)

        // The page size is fixed at "10" and both numbers are sent as strings, so page 3 goes out
        // as "3"; a null province is sent as an empty string.
        val data = api.searchAds(type, province ?: "", "10", page.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        data.subscribe(object : Observer<AdListResponse> {

            override fun onSubscribe(d: Disposable) {
                // Kept so that destroy() cancels a request still in flight.
                disposables.add(d)
            }

            override fun onNext(response: AdListResponse) {
                // the first page replaces the list, later pages are appended
                if (response.ads.size > 0) {
                    if (page == 1)
                        view.showAds(response)
                    else
                        view.appendAds(response)
                } else {
                    if (page == 1)
                        view.setRefreshing(true)
                }
            }

            override fun onError(e: Throwable) {
                view.setLoading(false)
                view.showError("خطا")
            }

            override fun onComplete() {
                view.setLoading(false)
            }
        })
    }

    override fun destroy() {
        // clear() disposes the held subscriptions but leaves the container usable, so a later
        // loadPage can still add to it.
        disposables.clear()
    }
}
