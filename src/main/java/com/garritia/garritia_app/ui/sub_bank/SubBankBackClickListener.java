/*
 * Click listener for the bank screen that ignores the clicked view and forwards every tap to
 * onBackPressed.
 */
package com.garritia.garritia_app.ui.sub_bank;

import android.view.View;

final class SubBankBackClickListener implements View.OnClickListener {
    final SubBankActivity activity;

    SubBankBackClickListener(SubBankActivity subBankActivity) {
        this.activity = subBankActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
