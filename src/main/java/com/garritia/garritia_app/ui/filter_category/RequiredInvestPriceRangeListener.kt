package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import b.a.a.a.a_2
import com.garritia.garritia_app.ViewIds

internal class RequiredInvestPriceRangeListener(
    val activity: FilterCategoryActivity
) : a_2 {

    override fun a(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtReqInvestPrice)
        // Display only. The required-invest bounds are not saved here.
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "


    }
}
