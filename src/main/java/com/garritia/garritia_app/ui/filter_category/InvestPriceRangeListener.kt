/*
 * Shows the invest-price slider's settled range in txtInvestPrice as a from–to label in millions
 * of toman. The view is looked up on every call, so the activity's current layout must contain it.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds

internal class InvestPriceRangeListener(
    val activity: FilterCategoryActivity
) : OnRangeSeekbarFinalValueListener {

    override fun finalValue(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtInvestPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "

        val minLong = minValue.toLong()
        val maxLong = maxValue.toLong()
    }

}
