/*
 * Rewrites txtInvestPrice on every change of the slider and saves both ends, multiplied by
 * 1,000,000, as strings in the shared SessionManager.searchFilter minCost and maxCost.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class InvestPriceSaveListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValueLong: Number, maxValueLong: Number) {
        val txtInvestPrice = activity.findViewById<TextView>(ViewIds.txtInvestPrice)
        txtInvestPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "

        val minVal = minValueLong.toLong() * 1000000L
        val maxVal = maxValueLong.toLong() * 1000000L

        // Saves only below 3,000,000,000: a maximum of 3000 is skipped and the previous values are
        // kept, while a maximum of 2999 is stored.
        if (maxVal < 3000000000L) {
            SessionManager.searchFilter.minCost = (minVal).toString()
            SessionManager.searchFilter.maxCost = maxVal.toString()
        }

    }
}
