/*
 * Handles a failed credit request: the spinner always stops, and only an error whose message is
 * exactly "HTTP 500 " also calls showEmpty.
 */
package com.garritia.garritia_app.ui.subscribe

import io.reactivex.functions.Consumer

class SubscribeErrorConsumer(private val presenterImpl: SubscribePresenterImpl) : Consumer<Throwable> {

    override fun accept(error: Throwable) {

        if (error.localizedMessage == "HTTP 500 ") {

            presenterImpl.view.setLoading(false)
            presenterImpl.view.showEmpty()

        } else {
            presenterImpl.view.setLoading(false)

        }
    }
}
