package com.garritia.garritia_app.ui.choose_ostan_city

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

// CityFilterAction is a CompletableOnSubscribe that filters the items in the ViewModel
// based on a search query, stores them as the filtered list and completes.
internal class CityFilterAction(private val viewModel: OstanCityViewModel, private val query: String) : CompletableOnSubscribe {
    /**
     * Runs on the io scheduler. Matching is a case-sensitive substring test, so an empty query
     * keeps every item.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val filteredCityItems = viewModel.allItems.filter { it.contains(query) }
        viewModel.filteredItems.clear()
        viewModel.filteredItems.addAll(filteredCityItems)
        emitter.onComplete()
    }
}
