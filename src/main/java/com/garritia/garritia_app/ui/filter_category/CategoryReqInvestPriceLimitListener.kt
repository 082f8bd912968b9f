/*
 * As the category screen's requested-invest slider moves, refreshes its label and, below a cap,
 * writes the range to the shared session filter as full-amount strings. Other listeners write the
 * same fields.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

class CategoryReqInvestPriceLimitListener(private val activity: FilterCategoryActivity): OnRangeSeekbarChangeListener {
    override fun valueChanged(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtReqInvestPrice).text = "از $minValue تا $maxValue میلیون تومان "
        // Store the range only while the upper bound stays below 3,000,000,000
        if((maxValue.toLong()*1000000) < 3000000000)
        {
            // Example: min 0, max 0 stores "0" and "0"; max 1500 with min 100 stores "100000000"
            // and "1500000000"; max 3000 or more skips both writes.
            SessionManager.searchFilter
                .minCost = (
                    (minValue.toLong()*1000000).toString())
            SessionManager.searchFilter
                .maxCost = (
                    (maxValue.toLong()*1000000).toString())
        }
    }
}
