/*
 * Radio button handler with the same effect as a row click. An enabled plan becomes
 * selectedPosition, is reported to the listener, and every row rebinds. Disabled plans are
 * ignored.
 */
package com.garritia.garritia_app.ui.upgrade

import android.view.View

import com.garritia.garritia_app.models.ProductItem

class RadioClickListener(
    private val adapter: PlanAdapter, private val plan: ProductItem, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!plan.disabled!!) {
            adapter.selectedPosition = position

            adapter.listener.onPlanSelected(plan)
            adapter.notifyDataSetChanged()
        }
    }

}
