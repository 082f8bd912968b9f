/*
 * Turns loading off on every plan-load error. Only a message exactly equal to the text below,
 * trailing space included, also sends the view to login.
 */
package com.garritia.garritia_app.ui.subscribe_buy

import io.reactivex.functions.Consumer

class SubscribeBuyErrorHandler(private val presenter: SubscribeBuyPresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t.localizedMessage == "HTTP 500 ") {
            presenter.view.setLoading(false)
            presenter.view.showLogin()
        } else {
            presenter.view.setLoading(false)
        }


    }
}
