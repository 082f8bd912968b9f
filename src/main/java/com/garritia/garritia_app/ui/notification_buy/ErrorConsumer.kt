/*
 * Handles a failed load by hiding the spinner, then showing a fixed login prompt when the error
 * text is exactly "HTTP 422 ", or otherwise the error text itself.
 */
package com.garritia.garritia_app.ui.notification_buy

import io.reactivex.functions.Consumer

internal class ErrorConsumer<T>(private val presenter: NotificationPresenterImpl) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The match is exact, trailing space included, so any other wording falls to the else
        // branch.
        if (throwable.localizedMessage == "HTTP 422 ") {
            presenter.view.setRefreshing(false)
            presenter.view.showMessage("برای مشاهده لیست سرویس گوش به زنگ لطفا وارد حساب کاربری خود شوید.")
        } else {
            presenter.view.setRefreshing(false)
            presenter.view.showError(throwable.localizedMessage)
        }
    }
}
