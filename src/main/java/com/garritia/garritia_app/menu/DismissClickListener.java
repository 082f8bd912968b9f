/*
 * Closes the held bottom-sheet dialog on a click.
 */
package com.garritia.garritia_app.menu;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class DismissClickListener implements View.OnClickListener {
    DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The clicked view is ignored.
        this.dialog.dismiss();
    }

    final BottomSheetDialog dialog;
}
