/*
 * Forwards a click to the registration presenter's editPhoneNumber. The presenter is fetched from
 * the activity at click time, so it must be in place before the first click.
 */
package com.garritia.garritia_app.ui.register;

import android.view.View;

final class EditPhoneClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    EditPhoneClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().editPhoneNumber();
    }
}
