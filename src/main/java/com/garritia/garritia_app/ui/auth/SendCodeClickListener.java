package com.garritia.garritia_app.ui.auth;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
    final AuthActivity activity;

    SendCodeClickListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onClick(View it) {
        // sendActivationCode takes no arguments, so the presenter must already hold any input it
        // needs.
        this.activity.getPresenter().sendActivationCode();
    }
}
