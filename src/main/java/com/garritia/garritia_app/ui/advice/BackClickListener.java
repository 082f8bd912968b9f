/*
 * Click handler that sends every click to the held AdviceActivity's onBackPressed, so a view acts
 * like the system back action.
 */
package com.garritia.garritia_app.ui.advice;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final AdviceActivity activity;

    BackClickListener(AdviceActivity adviceActivity) {
        this.activity = adviceActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
