/*
 * Error consumer that takes a Throwable and takes no further action.
 */
package com.garritia.garritia_app.ui.splash

import io.reactivex.functions.Consumer

object IgnoreError : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.localizedMessage
    }
}
