/*
 * When the required-investment slider is released, shows its range in txtReqInvestPrice and saves
 * both bounds, scaled to toman, into the shared SessionManager.searchFilter.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class RequiredInvestPriceRangeSaveListener(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValue: Number, maxValue: Number) {
        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtReqInvestPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "
        // Any fractional part is cut off here, so 3.9 is treated as 3.
        val minLong = minValue.toLong()
        val maxLong = maxValue.toLong()

        // slider values are in millions of toman
        val newSwapper = minLong * 1000000
        val newSwapper2 = maxLong * 1000000

        // These overwrite the minCost and maxCost that LoanPriceRangeSaveListener may have stored,
        // so the last slider released wins.
        SessionManager.searchFilter.minCost = newSwapper.toString()
        SessionManager.searchFilter.maxCost = newSwapper2.toString()
    }
}
