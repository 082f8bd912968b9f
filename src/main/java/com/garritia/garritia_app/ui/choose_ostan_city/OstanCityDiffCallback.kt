/*
 * Compares two name lists for DiffUtil: entries count as the same item when their strings are
 * equal, and contents are always treated as unchanged, since an equal string carries nothing else.
 */
package com.garritia.garritia_app.ui.choose_ostan_city

import androidx.recyclerview.widget.DiffUtil

// DiffUtil callback used to calculate the difference between old and new items
class OstanCityDiffCallback(private val oldList: List<String>, private val newList: List<String>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }
}
