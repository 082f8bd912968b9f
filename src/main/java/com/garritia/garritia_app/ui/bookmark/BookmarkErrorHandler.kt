/*
 * Handles a failed bookmark load. A message of exactly "HTTP 422 " hides the spinner and opens
 * login; any other error hides it and reports the message.
 */
package com.garritia.garritia_app.ui.bookmark

import io.reactivex.functions.Consumer

internal class BookmarkErrorHandler(val presenter: BookmarkPresenterImpl) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        if (t!!.localizedMessage == "HTTP 422 ") {
            presenter.view.setLoading(false)
            presenter.view.openLogin()
        } else {
            presenter.view.setLoading(false)
            presenter.view.showError(t.localizedMessage)
        }
    }

}
