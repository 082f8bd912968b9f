/*
 * Rx error consumer for plan loading. A message exactly matching the text below, trailing space
 * included, calls onUpgradeDone. Any other error is shown in a dialog.
 */
package com.garritia.garritia_app.ui.upgrade

import io.reactivex.functions.Consumer

class UpgradeErrorHandler(private val presenter: UpgradePresenter) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (t.localizedMessage == "HTTP 500 ") {
            presenter.view.showLoading(false)
            presenter.view.onUpgradeDone()
        } else {
            presenter.view.showLoading(false)
            presenter.view.showError(t.localizedMessage)

        }
    }
}
