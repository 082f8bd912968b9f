package com.garritia.garritia_app.adapter

import com.garritia.garritia_app.models.AdListResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Delivers one page of the home list to the presenter's view: page 1 replaces the list, a later
 * page is appended, and an empty page 1 shows the empty state.
 */
class AdsObserver(private val presenter: AdListPresenterImpl, private val page: Int) : Observer<AdListResponse> {

    // Kept so that the presenter's stop() cancels a request still in flight.
    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onNext(response: AdListResponse) {
        if (response.ads.size > 0) {
            if (page == 1)
                presenter.view.showAds(response)
            else
                presenter.view.appendAds(response)
        } else if (page == 1) {
            presenter.view.showEmpty()
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.setLoading(false)
        presenter.view.showError("خطای اتصال اینترنت")
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
