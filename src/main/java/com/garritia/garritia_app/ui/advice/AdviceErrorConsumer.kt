/*
 * Handles a failed advice request. Only a localized message exactly equal to "HTTP 422 ", trailing
 * space included, shows the fixed login message as the empty state. Any other error goes to
 * showError. The spinner is hidden in both branches.
 */
package com.garritia.garritia_app.ui.advice

import io.reactivex.functions.Consumer

internal class AdviceErrorConsumer(private val presenter: AdvicePresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t.localizedMessage == "HTTP 422 ") {
            presenter.view.showLoading(false)
            presenter.view.showEmptyMessage("برای مشاهده درخواست مشاوره لطفا ابتدا وارد حساب کاربری خود شوید.")
        } else {
            presenter.view.showLoading(false)
            presenter.view.showError(t.localizedMessage)
        }
    }
}
