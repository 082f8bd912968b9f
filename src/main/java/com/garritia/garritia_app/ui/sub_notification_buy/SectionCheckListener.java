/*
 * Keeps a WarrantyAdapter's selected-warranty set in step with one row's checkbox. Checking adds
 * the item at this position, and unchecking removes it. Afterwards, the adapter's listener gets
 * the full set through onWarrantyGivesChanged.
 */
package com.garritia.garritia_app.ui.sub_notification_buy;

import android.widget.CompoundButton;

import java.util.Set;

final class SectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WarrantyAdapter section;
    /**
     * Captured once, so a row rebound to another position must get a fresh listener.
     */
    final int position;

    SectionCheckListener(WarrantyAdapter warrantyAdapter, int i) {
        this.section = warrantyAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Set semantics make a repeated check or uncheck of the same item a no-op on the contents.
        if (z) {
            ((Set) this.section.getSelectedWarranties()).add(this.section.getItems().get(this.position));
        } else {
            this.section.getSelectedWarranties().remove(this.section.getItems().get(this.position));
        }
        // Fires after each toggle with the shared set itself, not a per-change delta.
        this.section.getListener().onWarrantyGivesChanged(this.section.getSelectedWarranties());
    }
}
