package com.garritia.garritia_app.ui.post;

import android.widget.CompoundButton;

/**
 * Toggles the item at a fixed position in the adapter's selection. The whole selection then goes
 * to the adapter's listener.
 */
final class PostCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final WarrantyAdapter host;

    PostCheckListener(WarrantyAdapter warrantyAdapter, int i) {
        this.host = warrantyAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.host.getSelected().add(WarrantyAdapter.getItems(this.host).get(this.position));
        } else {
            this.host.getSelected().remove(WarrantyAdapter.getItems(this.host).get(this.position));
        }
        WarrantyAdapter.getListener(this.host).onSelectionChanged(this.host.getSelected());
    }
}
