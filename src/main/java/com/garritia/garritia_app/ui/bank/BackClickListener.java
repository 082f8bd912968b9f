/*
 * Click handler that sends every click to the held BankActivity's onBackPressed, so a view acts
 * like the system back action.
 */
package com.garritia.garritia_app.ui.bank;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BankActivity activity;

    BackClickListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
