/*
 * Turns a click into editPhoneNumber on the AuthActivity's presenter, which is fetched from the
 * activity at each click rather than stored.
 */
package com.garritia.garritia_app.ui.auth;

import android.view.View;

final class EditPhoneClickListener implements View.OnClickListener {
    final AuthActivity activity;

    EditPhoneClickListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getPresenter().editPhoneNumber();
    }
}
