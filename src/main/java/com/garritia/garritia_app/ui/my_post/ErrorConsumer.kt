/*
 * Handles failures from a load of the user's ads: it always stops the refresh spinner, then sends
 * an exact "HTTP 500 " message to openLogin and any other message to showError.
 */
package com.garritia.garritia_app.ui.my_post

import io.reactivex.functions.Consumer

internal class ErrorConsumer (private val presenter: MyPostPresenterImpl) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        // an HTTP 500 sends the user to the login screen
        if (throwable.localizedMessage == "HTTP 500 "){
            presenter.view.setRefreshing(false)
            presenter.view.openLogin()
        }else{
            presenter.view.setRefreshing(false)
            presenter.view.showError(throwable.localizedMessage)
        }
    }
}
