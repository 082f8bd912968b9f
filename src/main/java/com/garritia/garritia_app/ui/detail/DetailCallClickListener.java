/*
 * Click handler that opens the dialer with the stored phone number filled in, then dismisses the
 * bottom sheet dialog it was given.
 */
package com.garritia.garritia_app.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class DetailCallClickListener implements View.OnClickListener {
  final DetailActivity activity;

  final BottomSheetDialog dialog;

  final String phone;

  DetailCallClickListener(DetailActivity activity, String phone, BottomSheetDialog dialog) {
    this.activity = activity;
    this.phone = phone;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // ACTION_DIAL only fills in the number, and the user still places the call, so the app needs
    // no call permission for this step.
    this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phone)));
    this.dialog.dismiss();
  }
}
