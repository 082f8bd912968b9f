/*
 * Keeps txtReqInvestPrice in step with the required-investment slider while it moves, writing a
 * from–to label in millions of toman. The search filter is left untouched.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class RequiredInvestPriceRangeListener(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarChangeListener {

    override fun valueChanged(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtReqInvestPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "


    }
}
