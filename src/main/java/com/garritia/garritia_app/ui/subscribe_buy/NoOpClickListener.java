/*
 * Click listener whose onClick does nothing, and INSTANCE lets callers share one stateless object.
 */
package com.garritia.garritia_app.ui.subscribe_buy;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
