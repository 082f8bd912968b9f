/*
 * Fetches bookmarks on an IO thread and passes the main-thread result to BookmarkSuccessHandler or
 * BookmarkErrorHandler; the error handler reaches the view set by attachView. Every subscription
 * is kept in one CompositeDisposable. destroy clears it, which cancels pending loads but still
 * allows new ones.
 */
package com.garritia.garritia_app.ui.bookmark

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BookmarkPresenterImpl : BookmarkPresenter {

    internal lateinit var view: BookmarkView
    private val disposables = CompositeDisposable()

    private val repository = ApiServiceInterface.createService()

    override fun attachView(view: BookmarkView) {
        this.view = view
    }

    override fun loadBookmarks(header: String) {
        val disposable = repository.getBookmarks(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BookmarkSuccessHandler(this),
                        BookmarkErrorHandler(this)
                )
        disposables.add(disposable)
    }

    override fun destroy() {
        disposables.clear()
    }

}
