package com.garritia.garritia_app.ui.chart

import io.reactivex.functions.Consumer

internal class ChartErrorHandler(val presenter: ChartPresenterImpl) : Consumer<Throwable> {

    /**
     * A failure only ends the loading state; no message reaches the view. A null throwable
     * throws here.
     */
    override fun accept(t: Throwable?) {
        val message = t!!.localizedMessage
        presenter.view.setLoading(false)
    }

}
