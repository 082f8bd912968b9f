/*
 * Bound to one fixed position in a FilterItemAdapter, and a click asks the adapter's listener to
 * remove that position, passing the adapter's current list along.
 */
package com.garritia.garritia_app.ui.filter;

import android.view.View;

final class FilterItemClickListener implements View.OnClickListener {
  final FilterItemAdapter controller;

  final int position;

  FilterItemClickListener(FilterItemAdapter adapter, int position) {
    this.controller = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    FilterItemAdapter.getListener(this.controller).onItemRemoved(this.position, FilterItemAdapter.getList(this.controller));
  }
}
