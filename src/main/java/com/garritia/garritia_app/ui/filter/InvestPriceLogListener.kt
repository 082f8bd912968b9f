/*
 * Sets txtInvestPrice to the same range text as the change listeners once the slider reports its
 * final values. The numbers are printed as received, without the 1,000,000 scaling that the save
 * listeners apply.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds

internal class InvestPriceLogListener(private val activity: FilterActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValueLong: Number, maxValueLong: Number) {
        val txtInvestPrice = activity.findViewById<TextView>(ViewIds.txtInvestPrice)
        txtInvestPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "

        val minVal = minValueLong.toLong()
        val maxVal = maxValueLong.toLong()
    }
}
