/*
 * Keeps txtReqLoanPrice showing the slider's current minimum and maximum in the common range
 * template on each change; it does not save the values anywhere.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class RequestLoanPriceTextListener(private val activity: FilterActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValue: Number, maxValue: Number) {
        val txtReqLoanPrice = activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
        txtReqLoanPrice.text = "از $minValue تا $maxValue میلیون تومان "
    }
}
