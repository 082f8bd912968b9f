/*
 * Keeps a WarrantyAdapter's selection in step with one checkbox. Checking adds the adapter's item
 * at the listener's fixed position to the selected collection, and unchecking removes it. The
 * whole selection is then passed to the adapter's listener as required guarantees. Each listener
 * reads the adapter's items and selection when the box is toggled, so all listeners of one adapter
 * share the same selected collection.
 */
package com.garritia.garritia_app.ui.post;

import android.widget.CompoundButton;

final class PostCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final WarrantyAdapter host;

    PostCheckListener(WarrantyAdapter warrantyAdapter, int position) {
        this.host = warrantyAdapter;
        // The index is fixed at construction, so a toggle acts on whatever item sits at that index
        // when it happens.
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.host.getSelected().add(this.host.getItems().get(this.position));
        } else {
            this.host.getSelected().remove(this.host.getItems().get(this.position));
        }
        // This runs after both branches, so the listener gets the full current selection on every
        // toggle, not just the changed item.
        this.host.getListener().setRequiredGuarantees(this.host.getSelected());
    }
}
