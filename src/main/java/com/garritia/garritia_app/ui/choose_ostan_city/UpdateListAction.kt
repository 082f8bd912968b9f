/*
 * Applies the latest filter result to the list on screen, running on the main thread.
 */
package com.garritia.garritia_app.ui.choose_ostan_city

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import io.reactivex.functions.Action

// Action that updates the displayed list of items and notifies the adapter
internal class UpdateListAction(val searchConsumer: SearchTextConsumer) : Action {
    override fun run() {
        val viewModel=searchConsumer.activity.viewModel

        // The diff must be computed before displayedItems is cleared, because the callback holds
        // that same list. dispatchUpdatesTo then sends the adapter only the inserts, removals and
        // moves.
        val diffResult = DiffUtil.calculateDiff(OstanCityDiffCallback(viewModel.displayedItems, viewModel.filteredItems))
        viewModel.displayedItems.clear()
        viewModel.displayedItems.addAll(viewModel.filteredItems)
        diffResult.dispatchUpdatesTo(searchConsumer.activity.findViewById<RecyclerView>(R.id.recyclerOstanCity).adapter!!)
    }
}
