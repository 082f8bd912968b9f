/*
 * For each debounced query, runs the view model's filter on the io scheduler and then
 * UpdateListAction on the main thread, where the RecyclerView may be touched. The subscription
 * joins the activity's disposables.
 */
package com.garritia.garritia_app.ui.choose_ostan_city

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class SearchTextConsumer(val activity: OstanCityActivity) : Consumer<CharSequence> {
    override fun accept(s: CharSequence) {
        activity.viewModel.filterItems(s.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateListAction(this))
                .addTo(activity.disposables)
    }
}
