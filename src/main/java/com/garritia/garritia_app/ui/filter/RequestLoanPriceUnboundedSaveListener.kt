/*
 * When the slider reports its final values, rewrites txtReqLoanPrice and always saves both ends,
 * multiplied by 1,000,000, into SessionManager.searchFilter minCost and maxCost.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

internal class RequestLoanPriceUnboundedSaveListener(private val activity: FilterActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValueLong: Number, maxValueLong: Number) {
        val txtReqLoanPrice = activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
        txtReqLoanPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "


        val minVal = minValueLong.toLong() * 1000000L
        val maxVal = maxValueLong.toLong() * 1000000L

        // Unlike the change listeners, this has no upper check: a maximum of 3000 is saved as
        // "3000000000".
        SessionManager.searchFilter.minCost = (minVal).toString()
        SessionManager.searchFilter.maxCost = maxVal.toString()


    }
}
