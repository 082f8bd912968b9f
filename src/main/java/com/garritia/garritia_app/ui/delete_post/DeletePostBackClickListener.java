/*
 * Click handler that makes any click on its view act like the back key by calling onBackPressed on
 * the held DeletePostActivity.
 */
package com.garritia.garritia_app.ui.delete_post;

import android.view.View;

final class DeletePostBackClickListener implements View.OnClickListener {
  final DeletePostActivity activity;

  DeletePostBackClickListener(DeletePostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }
}
