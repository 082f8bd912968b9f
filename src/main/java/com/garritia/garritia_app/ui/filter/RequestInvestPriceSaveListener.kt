/*
 * Rewrites txtReqInvestPrice while its slider moves and copies the range, multiplied by 1,000,000,
 * into SessionManager.searchFilter minCost and maxCost.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class RequestInvestPriceSaveListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValueLong: Number, maxValueLong: Number) {
        val txtReqInvestPrice = activity.findViewById<TextView>(ViewIds.txtReqInvestPrice)
        txtReqInvestPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "


        val minVal = minValueLong.toLong() * 1000000L
        val maxVal = maxValueLong.toLong() * 1000000L

        // Example: a minimum of 50 and a maximum of 400 are saved as "50000000" and "400000000"; a
        // maximum of 3000 or more fails this check, and nothing is saved.
        if (maxVal < 3000000000L) {
            SessionManager.searchFilter.minCost = (minVal).toString()
            SessionManager.searchFilter.maxCost = maxVal.toString()
        }

    }
}
