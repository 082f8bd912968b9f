package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import b.a.a.a.b_2
import com.garritia.garritia_app.ViewIds

class CategoryInvestPriceLongListener(private val activity: FilterCategoryActivity) : b_2 {
    /**
     * Refreshes the label only; nothing is written to categoryFilter, so the stored range stays as
     * it was.
     */
    override fun a(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtInvestPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
        minValue.toLong()
        maxValue.toLong()
    }
}
