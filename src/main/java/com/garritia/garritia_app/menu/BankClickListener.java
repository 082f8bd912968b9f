/*
 * Opens BankActivity with a title and a description passed as extras.
 */
package com.garritia.garritia_app.menu;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.R;
import com.garritia.garritia_app.ui.bank.BankActivity;

final class BankClickListener implements View.OnClickListener {
    BankClickListener(ProfileFragment fragment) {
        this.menuFragment = fragment;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.menuFragment.getContext(), BankActivity.class);
        // The title is a fixed literal string.
        intent.putExtra("title", "بانک قرارداد ها");
        // The description comes from a string resource, so it follows the device locale.
        intent.putExtra("desc", this.menuFragment.getString(R.string.desc_bank));
        this.menuFragment.startActivity(intent);
    }

    final ProfileFragment menuFragment;
}
