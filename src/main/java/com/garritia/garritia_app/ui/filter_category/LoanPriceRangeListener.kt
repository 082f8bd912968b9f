/*
 * Updates txtLoanPrice on every movement of the loan slider, not only when it is released, so the
 * label follows the thumbs while dragging.
 */
package com.garritia.garritia_app.ui.filter_category

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

internal class LoanPriceRangeListener(val activity: FilterCategoryActivity) : OnRangeSeekbarChangeListener {


    override fun valueChanged(minValue: Number, maxValue: Number) {

        val tempInvestPrice = activity.findViewById<TextView>(ViewIds.txtLoanPrice)
        tempInvestPrice.text =
            "از $minValue تا $maxValue میلیون تومان "
    }


}
