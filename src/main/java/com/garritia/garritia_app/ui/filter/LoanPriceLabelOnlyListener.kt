package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import b.a.a.a.a_2
import com.garritia.garritia_app.ViewIds

class LoanPriceLabelOnlyListener(
    private val activity: FilterActivity) : a_2 {

    /**
     * Refreshes the label only; nothing is written to mainFilter, so the stored range stays as it
     * was.
     */
    override fun a(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtLoanPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
        minValue.toLong()
        maxValue.toLong()
    }
}
