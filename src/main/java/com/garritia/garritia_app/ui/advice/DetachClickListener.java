package com.garritia.garritia_app.ui.advice;

import android.view.View;

/**
 * A click calls the presenter's onLoginClick, which opens the sign-in screen.
 */
final class DetachClickListener implements View.OnClickListener {
    final AdviceActivity activity;

    DetachClickListener(AdviceActivity adviceActivity) {
        this.activity = adviceActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getPresenter().onLoginClick();
    }
}
