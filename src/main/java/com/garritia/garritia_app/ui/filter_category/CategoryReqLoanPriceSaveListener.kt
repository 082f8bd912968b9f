/*
 * When the category requested-loan slider is released, updates its label and writes the range to
 * the shared session search filter as full-amount strings, with no cap applied.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

class CategoryReqLoanPriceSaveListener(private val activity: FilterCategoryActivity): OnRangeSeekbarFinalValueListener {
    /**
     * Example: 1 and 5000 are stored as "1000000" and "5000000000"; a later write by another
     * listener replaces them.
     */
    override fun finalValue(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtReqLoanPrice).text = "از $minValue تا $maxValue میلیون تومان "

        // Slider values are in millions; the full amounts are stored
        SessionManager.searchFilter
            .minCost = ((minValue.toLong()*1000000).toString())
        SessionManager.searchFilter
            .maxCost = ((maxValue.toLong()*1000000).toString())
    }
}
