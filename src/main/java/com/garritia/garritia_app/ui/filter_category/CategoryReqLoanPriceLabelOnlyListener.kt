/*
 * Rewrites the requested-loan label on the category screen with the slider's current min and max
 * in millions on every change; the session filter is untouched.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

class CategoryReqLoanPriceLabelOnlyListener(private val activity: FilterCategoryActivity): OnRangeSeekbarChangeListener {
    /**
     * The whole text is rebuilt, so it always matches the latest thumb positions.
     */
    override fun valueChanged(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtReqLoanPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
    }
}
