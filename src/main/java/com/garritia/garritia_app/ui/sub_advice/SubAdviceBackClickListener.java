/*
 * Click listener for the advice screen that ignores the clicked view and forwards every tap to the
 * activity's onBackPressed.
 */
package com.garritia.garritia_app.ui.sub_advice;

import android.view.View;

final class SubAdviceBackClickListener implements View.OnClickListener {
    final SubAdviceActivity activity;

    SubAdviceBackClickListener(SubAdviceActivity subAdviceActivity) {
        this.activity = subAdviceActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
