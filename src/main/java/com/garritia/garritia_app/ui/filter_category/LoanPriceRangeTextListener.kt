/*
 * Refreshes the txtLoanPrice label with the loan slider's current min and max on each change
 * during a drag, as a from–to range in millions of toman. It stores nothing in the search filter.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class LoanPriceRangeTextListener(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarChangeListener {

    override fun valueChanged(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtLoanPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "

        val minLong = minValue.toLong()
        val maxLong = maxValue.toLong()
    }
}
