/*
 * Click listener that starts the plan purchase screen from the subscription screen and waits for
 * its result.
 */
package com.garritia.garritia_app.ui.subscribe;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity;

final class SubscribeBuyClickListener implements View.OnClickListener {
    final SubscribeActivity activity;

    SubscribeBuyClickListener(SubscribeActivity subscribeActivity) {
        this.activity = subscribeActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, SubscribeBuyActivity.class);
        // The result comes back to SubscribeActivity's onActivityResult tagged 200, which any
        // check there must match.
        this.activity.startActivityForResult(intent, 200);
    }
}
