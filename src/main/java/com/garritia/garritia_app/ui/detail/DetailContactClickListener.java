/*
 * Click handler that puts the DetailActivity into its loading state and then submits a request for
 * the held AdItem, in that order.
 */
package com.garritia.garritia_app.ui.detail;

import android.view.View;

import com.garritia.garritia_app.models.AdItem;

final class DetailContactClickListener implements View.OnClickListener {
  final DetailActivity activity;

  final AdItem item;

  DetailContactClickListener(DetailActivity activity, AdItem item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    this.activity.setLoading(true);
    this.activity.submitRequest(this.item);
  }
}
