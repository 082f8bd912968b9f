/*
 * Mirrors the requested-invest range slider into the txtReqInvestPrice label on every change, both
 * ends in millions of tomans; nothing is stored.
 */
package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.garritia.garritia_app.ViewIds

class ReqInvestPriceLabelListener(
    private val activity: FilterActivity) : OnRangeSeekbarChangeListener {

    /**
     * The label lookup happens on each callback through the activity.
     */
    override fun valueChanged(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtReqInvestPrice)
            .text = "از $minValue تا $maxValue میلیون تومان "
    }
}
