/*
 * Rewrites the loan-price label on each slider change with the current min and max in millions.
 * The range shows on screen only; the session filter is untouched.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

class LoanPriceLabelOnlyListener(
    private val activity: FilterActivity) : OnRangeSeekbarChangeListener {

    /**
     * The label is rebuilt whole each time, so a stale range never stays on screen.
     */
    override fun valueChanged(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtLoanPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
        minValue.toLong()
        maxValue.toLong()
    }
}
