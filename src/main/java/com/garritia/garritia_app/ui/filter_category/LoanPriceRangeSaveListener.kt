package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import b.a.a.a.b_2
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.data.FilterData

internal class LoanPriceRangeSaveListener(
    val activity: FilterCategoryActivity
) : b_2 {

    override fun a(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtLoanPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "
        // toLong() drops any fraction, so a slider value of 2.7 becomes 2 before scaling.
        val minLong = minValue.toLong()
        val maxLong = maxValue.toLong()

        // slider values are in millions of toman
        val newSwapper = minLong * 1000000
        val newSwapper2 = maxLong * 1000000

        // Bounds are stored as plain decimal strings in toman. A 3 to 12 range saves "3000000" and
        // "12000000".
        FilterData.current().setMin(newSwapper.toString())
        FilterData.current().setMax(newSwapper2.toString())
    }
}
