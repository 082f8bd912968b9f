/*
 * Click handler that passes a tap straight to UpgradeActivity.onBackPressed, so the view behaves
 * like the system back key.
 */
package com.garritia.garritia_app.ui.upgrade;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    BackClickListener(UpgradeActivity upgradeActivity) {
        this.activity = upgradeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
