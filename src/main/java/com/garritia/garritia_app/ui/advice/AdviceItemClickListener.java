/*
 * Row click handler for the advice list. It keeps the adapter, row position and product given at
 * build time. On a click it first marks that position as selected in the adapter, then passes the
 * product to the adapter's listener.
 */
package com.garritia.garritia_app.ui.advice;

import android.view.View;

import com.garritia.garritia_app.models.ProductItem;

final class AdviceItemClickListener implements View.OnClickListener {
    final AdviceAdapter adapter;
    final ProductItem item;
    final int position;

    AdviceItemClickListener(AdviceAdapter adviceAdapter, int position, ProductItem productItem) {
        this.adapter = adviceAdapter;
        this.position = position;
        this.item = productItem;
    }

    @Override
    public final void onClick(View it) {
        this.adapter.setSelectedPosition(this.position);
        this.adapter.getListener().onItemClick(this.item);
    }
}
