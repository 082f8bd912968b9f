/*
 * Rewrites txtLoanPrice as the slider moves and stores the range in SessionManager.searchFilter
 * minCost and maxCost. The other price save listeners write these same fields, so the latest call
 * sets the values.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class LoanPriceSaveListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValueLong: Number, maxValueLong: Number) {
        val txtLoanPrice = activity.findViewById<TextView>(ViewIds.txtLoanPrice)
        txtLoanPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "


        // Example: 12 becomes 12,000,000 and is stored as "12000000"; toLong drops any fraction
        // before the multiplication.
        val minVal = minValueLong.toLong() * 1000000L
        val maxVal = maxValueLong.toLong() * 1000000L

        if (maxVal < 3000000000L) {
            SessionManager.searchFilter.minCost = (minVal).toString()
            SessionManager.searchFilter.maxCost = maxVal.toString()
        }
    }
}
