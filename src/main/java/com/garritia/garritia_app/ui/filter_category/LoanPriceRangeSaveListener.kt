/*
 * When the loan slider settles, updates txtLoanPrice and stores the range in the shared
 * SessionManager.searchFilter as whole-toman strings for later readers of the filter.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class LoanPriceRangeSaveListener(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarFinalValueListener {

    override fun finalValue(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtLoanPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "
        // toLong drops any fraction, so 2.7 becomes 2 before scaling.
        val minLong = minValue.toLong()
        val maxLong = maxValue.toLong()

        // slider values are in millions of toman
        val newSwapper = minLong * 1000000
        val newSwapper2 = maxLong * 1000000

        // RequiredInvestPriceRangeSaveListener writes these same fields, so whichever slider is
        // released last decides them.
        SessionManager.searchFilter.minCost = newSwapper.toString()
        SessionManager.searchFilter.maxCost = newSwapper2.toString()
    }
}
