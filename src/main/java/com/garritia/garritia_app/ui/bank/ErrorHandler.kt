/*
 * Handles failed contract loads for BankPresenterImpl. It hides the spinner, then sends an HTTP
 * 422 failure to the view's message panel and any other failure to showError.
 */
package com.garritia.garritia_app.ui.bank

import io.reactivex.functions.Consumer

internal class ErrorHandler(internal val presenter: BankPresenterImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The match is on the exact text, trailing space included, so a 422 with different wording
        // goes to the else branch.
        if (error.localizedMessage == "HTTP 422 ") {
            presenter.view.run {
                showLoading(false)
                showMessage("\u0628\u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0628\u0627\u0646\u06a9 \u0642\u0631\u0627\u0631\u062f\u0627\u062f\u0647\u0627 \u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f.")
            }
        } else {
            presenter.view.run {
                showLoading(false)
                showError(error.localizedMessage)
            }
        }
    }

}
