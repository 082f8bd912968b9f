/*
 * Rewrites txtLoanPrice with the live range on each loan slider change. The label shows only the
 * numbers passed in, and no state is kept between calls.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class LoanPriceRangeUpdater(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValue: Number, maxValue: Number) {
        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtLoanPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "
    }
}
