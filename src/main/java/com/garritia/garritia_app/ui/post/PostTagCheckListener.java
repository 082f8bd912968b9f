/*
 * Does the same job as the warranty checkbox listener, but for a GivenWarrantyAdapter. Checking
 * adds the item at the fixed position to the adapter's selected collection, and unchecking removes
 * it. After either change the whole selection goes to the adapter's listener through
 * setGivenGuarantees. The adapter's items, selection and listener are read on each toggle rather
 * than kept in this class.
 */
package com.garritia.garritia_app.ui.post;

import android.widget.CompoundButton;

final class PostTagCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final GivenWarrantyAdapter host;

    PostTagCheckListener(GivenWarrantyAdapter givenWarrantyAdapter, int position) {
        this.host = givenWarrantyAdapter;
        // The position is captured once, so it must still index the intended item in getItems()
        // when the box changes.
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.host.getSelected().add(this.host.getItems().get(this.position));
        } else {
            this.host.getSelected().remove(this.host.getItems().get(this.position));
        }
        // The full current selection is sent on both check and uncheck, so the receiver can
        // replace its state rather than merge.
        this.host.getListener().setGivenGuarantees(this.host.getSelected());
    }
}
