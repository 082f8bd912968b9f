package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import b.a.a.a.a_2
import com.garritia.garritia_app.ViewIds

class CategoryInvestPriceLabelOnlyListener(private val activity: FilterCategoryActivity) : a_2 {
    /**
     * Refreshes the label only; nothing is written to categoryFilter, so the stored range stays as
     * it was.
     */
    override fun a(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtInvestPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
    }
}
