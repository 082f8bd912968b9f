/*
 * Once the slider reports its final values, sets txtReqLoanPrice to the range text with the
 * numbers as received and unscaled; this text is the only visible effect of the call.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds

internal class RequestLoanPriceLogListener(private val activity: FilterActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValueLong: Number, maxValueLong: Number) {
        val txtReqLoanPrice = activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
        txtReqLoanPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "

        val minVal = minValueLong.toLong()
        val maxVal = maxValueLong.toLong()

    }
}
