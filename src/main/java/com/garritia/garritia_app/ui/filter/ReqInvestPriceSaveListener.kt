package com.garritia.garritia_app.ui.filter

import android.widget.TextView
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager

class ReqInvestPriceSaveListener(
    private val activity: FilterActivity): OnRangeSeekbarFinalValueListener {
    /**
     * Writes the same min and max as LoanPriceUnboundedSaveListener, so whichever slider fires
     * last decides the stored range.
     */
    override fun finalValue(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(ViewIds.txtReqInvestPrice).text = "از $minValue تا $maxValue میلیون تومان "

        // Slider values are in millions; the full amounts are stored
        SessionManager.searchFilter
            .minCost = ((minValue.toLong()*1000000).toString())
        // toLong drops any fraction first: 2.7 becomes 2, stored as "2000000".
        SessionManager.searchFilter
            .maxCost = ((maxValue.toLong()*1000000).toString())
    }
}
