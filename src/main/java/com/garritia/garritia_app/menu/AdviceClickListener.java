/*
 * Opens AdviceActivity with a title and a description passed as extras.
 */
package com.garritia.garritia_app.menu;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.R;
import com.garritia.garritia_app.ui.advice.AdviceActivity;

final class AdviceClickListener implements View.OnClickListener {
    AdviceClickListener(ProfileFragment fragment) {
        this.menuFragment = fragment;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.menuFragment.getContext(), AdviceActivity.class);
        // The title is a fixed literal string.
        intent.putExtra("title", "درخواست مشاوره");
        // The description comes from a string resource, so it follows the device locale.
        intent.putExtra("desc", this.menuFragment.getString(R.string.desc_advice));
        this.menuFragment.startActivity(intent);
    }

    final ProfileFragment menuFragment;
}
