/*
 * Shows the required-investment slider's settled range in txtReqInvestPrice. Unlike
 * RequiredInvestPriceRangeSaveListener, it leaves SessionManager.searchFilter unchanged.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds

internal class RequiredInvestPriceRangeTracker(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtReqInvestPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "

        val minLong = minValue.toLong()
        val maxLong = maxValue.toLong()


    }
}
