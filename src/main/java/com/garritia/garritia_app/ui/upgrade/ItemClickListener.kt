/*
 * Row click handler. An enabled plan becomes the selected row and is reported to the adapter's
 * listener. All rows then rebind, so only that row shows checked.
 */
package com.garritia.garritia_app.ui.upgrade

import android.view.View

import com.garritia.garritia_app.models.ProductItem

class ItemClickListener(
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
