package com.garritia.garritia_app.ui.advice;

import android.view.View;

/**
 * A click calls the presenter's onDetach instead of closing the activity.
 */
final class DetachClickListener implements View.OnClickListener {
    final AdviceActivity activity;

    DetachClickListener(AdviceActivity adviceActivity) {
        this.activity = adviceActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getPresenter().onDetach();
    }
}
