/*
 * Rewrites txtInvestPrice with the slider's current minimum and maximum on every change, filling
 * the fixed text template; it saves nothing to the search filter.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class InvestPriceDisplayListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValueLong: Number, maxValueLong: Number) {
        val txtInvestPrice = activity.findViewById<TextView>(ViewIds.txtInvestPrice)
        txtInvestPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "



    }
}
