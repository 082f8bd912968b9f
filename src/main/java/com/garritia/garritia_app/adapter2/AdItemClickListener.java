/*
 * Opens the detail screen for one ad when its row is clicked.
 */
package com.garritia.garritia_app.adapter2;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garritia.garritia_app.models.AdItem;

final class AdItemClickListener implements View.OnClickListener {
    /**
     * The item is fixed when the listener is built, so each row needs its own instance.
     */
    AdItemClickListener(AdItemAdapter adapter, AdItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        AdItemAdapter adapter = this.adapter;
        // The adapter builds the Intent from its own context and the item.
        Intent intent = adapter.createDetailIntent(AdItemAdapter.getContext(adapter), this.item);
        // The same adapter context starts the activity, with no options bundle.
        ContextCompat.startActivity(AdItemAdapter.getContext(this.adapter), intent, null);
    }

    final AdItemAdapter adapter;
    final AdItem item;
}
