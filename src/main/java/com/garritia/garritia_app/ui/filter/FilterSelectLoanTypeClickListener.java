package com.garritia.garritia_app.ui.filter;

import android.view.View;

/**
 * Hands the loan type selection over to the presenter.
 */
final class FilterSelectLoanTypeClickListener implements View.OnClickListener {
  final FilterActivity activity;

  FilterSelectLoanTypeClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The presenter is fetched on each click rather than kept in the listener.
    this.activity.getPresenter().selectLoanType();
  }
}
