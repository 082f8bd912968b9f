package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import b.a.a.a.a_2
import com.garritia.garritia_app.ViewIds

class CategoryInvestPriceLabelListener(private val activity: FilterCategoryActivity) : a_2 {
    /**
     * Only refreshes the label; values are interpolated as given, so a Float 10 shows as "10.0".
     */
    override fun a(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtInvestPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
    }
}
