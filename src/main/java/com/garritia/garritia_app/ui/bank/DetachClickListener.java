package com.garritia.garritia_app.ui.bank;

import android.view.View;

/**
 * A click calls the presenter's onLoginClick, which opens the sign-in screen.
 */
final class DetachClickListener implements View.OnClickListener {
    final BankActivity activity;

    DetachClickListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getPresenter().onLoginClick();
    }
}
