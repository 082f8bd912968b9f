/*
 * Keeps a LoanWarrantyAdapter's checked-item set in step with one row's checkbox. Checking adds
 * that row's list item, and unchecking removes it. Either way, the adapter's listener then
 * receives the whole updated set.
 */
package com.garritia.garritia_app.ui.sub_notification_buy;

import android.widget.CompoundButton;

import java.util.Set;

final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoanWarrantyAdapter group;
    /**
     * Fixed at construction, so a rebound row needs a new listener, or taps would change the item
     * at the old position.
     */
    final int position;

    GroupCheckListener(LoanWarrantyAdapter loanWarrantyAdapter, int i) {
        this.group = loanWarrantyAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The target is a Set at runtime, so adding an item already present or removing one that
        // is absent leaves it as it was.
        if (z) {
            ((Set) this.group.getCheckedItems()).add(this.group.getList().get(this.position));
        } else {
            this.group.getCheckedItems().remove(this.group.getList().get(this.position));
        }
        // Called on every change, even when the set ended up unchanged.
        this.group.getListener().onWarrantiesChanged(this.group.getCheckedItems());
    }
}
