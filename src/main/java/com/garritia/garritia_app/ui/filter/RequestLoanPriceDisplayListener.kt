/*
 * Writes the slider's current minimum and maximum into txtReqLoanPrice using the shared text
 * template on every change, without touching the search filter.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class RequestLoanPriceDisplayListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValueLong: Number, maxValueLong: Number) {
        val txtReqLoanPrice = activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
        txtReqLoanPrice.text = "از $minValueLong تا $maxValueLong میلیون تومان "

    }
}
