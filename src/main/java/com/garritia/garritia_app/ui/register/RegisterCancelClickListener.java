/*
 * Closes the registration activity with finish when the view is clicked; no result is set and
 * back-press handling is skipped.
 */
package com.garritia.garritia_app.ui.register;

import android.view.View;

final class RegisterCancelClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCancelClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
