/*
 * Opens the system share flow and sends the held ad's short link as plain text.
 */
package com.garritia.garritia_app.ui.detail;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.models.AdItem;

final class DetailShareClickListener implements View.OnClickListener {
  final DetailActivity activity;

  final AdItem item;

  DetailShareClickListener(DetailActivity activity, AdItem item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    // If the item is null, the TEXT extra is set to null instead of throwing, so the share still
    // starts but carries no text.
    intent.putExtra("android.intent.extra.TEXT", this.item != null ? this.item.getShortLink() : null);
    intent.setType("text/plain");
    this.activity.startActivity(intent);
  }
}
