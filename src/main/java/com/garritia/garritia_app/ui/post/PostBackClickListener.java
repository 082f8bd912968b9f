/*
 * A click on the post screen is handed to the activity's own back-press handling rather than
 * closing the activity directly.
 */
package com.garritia.garritia_app.ui.post;

import android.view.View;

final class PostBackClickListener implements View.OnClickListener {
    final PostActivity activity;

    PostBackClickListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
