/*
 * Sends a click on the rules screen to the activity's onBackPressed, so the activity's own back
 * handling applies.
 */
package com.garritia.garritia_app.ui.rules;

import android.view.View;

final class RulesBackClickListener implements View.OnClickListener {
    final RulesActivity activity;

    RulesBackClickListener(RulesActivity rulesActivity) {
        this.activity = rulesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
