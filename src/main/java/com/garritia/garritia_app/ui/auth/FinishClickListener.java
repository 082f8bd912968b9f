/*
 * Click handler that closes the held AuthActivity by calling finish, whichever view was clicked.
 */
package com.garritia.garritia_app.ui.auth;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final AuthActivity activity;

    FinishClickListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
