/*
 * On a plan row tap, records the row's position as selected in the adapter and passes the row's
 * ProductItem to the adapter's listener. It then redraws the whole list.
 */
package com.garritia.garritia_app.ui.subscribe_buy;

import android.view.View;

import com.garritia.garritia_app.models.ProductItem;

final class PlanItemClickListener implements View.OnClickListener {
    final SubscribeBuyAdapter adapter;
    final int position;
    final ProductItem item;

    PlanItemClickListener(SubscribeBuyAdapter subscribeBuyAdapter, int i, ProductItem productItem) {
        this.adapter = subscribeBuyAdapter;
        this.position = i;
        this.item = productItem;
    }

    @Override
    public final void onClick(View view) {
        // Set before notifyDataSetChanged so rebinding rows read the new selection, including the
        // previously selected row.
        this.adapter.setSelectedPosition(this.position);
        this.adapter.getListener().onItemSelected(this.item);
        this.adapter.notifyDataSetChanged();
    }
}
