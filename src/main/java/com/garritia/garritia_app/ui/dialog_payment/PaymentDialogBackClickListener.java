/*
 * Click handler that makes a click on its view act like the back key by calling onBackPressed on
 * the held PaymentDialog.
 */
package com.garritia.garritia_app.ui.dialog_payment;

import android.view.View;

final class PaymentDialogBackClickListener implements View.OnClickListener {
  final PaymentDialog dialog;

  PaymentDialogBackClickListener(PaymentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.onBackPressed();
  }
}
