/*
 * Rewrites txtReqLoanPrice on each slider change and saves the range, multiplied by 1,000,000,
 * into SessionManager.searchFilter minCost and maxCost unless the scaled maximum reaches
 * 3,000,000,000.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class RequestLoanPriceSaveListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValueLong: Number, maxValueLong: Number) {
        val txtReqLoanPrice = activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
        txtReqLoanPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "


        // Both ends are scaled before the check, so a minimum of 1 and a maximum of 2500 give
        // 1,000,000 and 2,500,000,000, which are saved.
        val minVal = minValueLong.toLong() * 1000000L
        val maxVal = maxValueLong.toLong() * 1000000L

        if (maxVal < 3000000000L) {
            SessionManager.searchFilter.minCost = (minVal).toString()
            SessionManager.searchFilter.maxCost = maxVal.toString()
        }

    }
}
