/*
 * Updates the loan-price label when the slider reports its final range, without changing the
 * session filter. The values are shown as given, in millions.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds

class LoanPriceLongListener(
    private val activity: FilterActivity) : OnRangeSeekbarFinalValueListener {

    /**
     * Runs once per release, after any change callbacks for the same drag.
     */
    override fun finalValue(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtLoanPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
        minValue.toLong()
        maxValue.toLong()
    }
}
