/*
 * Sends a click on its view to ScripeChat's onBackPressed, so the click behaves like the back key.
 */
package com.garritia.garritia_app.ui.crisp;

import android.view.View;

final class ChatBackClickListener implements View.OnClickListener {
  final ScripeChat chat;

  ChatBackClickListener(ScripeChat chat) {
    this.chat = chat;
  }

  @Override
  public final void onClick(View view) {
    this.chat.onBackPressed();
  }
}
