/*
 * Sets the category requested-loan label once the slider reports its final range, in millions. The
 * session filter keeps whatever other listeners stored.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds

class CategoryReqLoanPriceLongListener(private val activity: FilterCategoryActivity) : OnRangeSeekbarFinalValueListener {
    /**
     * Called once per release, so the label ends on the settled values.
     */
    override fun finalValue(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
        minValue.toLong()
        maxValue.toLong()
    }
}
