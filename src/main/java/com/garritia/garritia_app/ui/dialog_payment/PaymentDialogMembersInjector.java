package com.garritia.garritia_app.ui.dialog_payment;

import c.a_2;

/**
 * Sets the presenter field directly.
 */
public final class PaymentDialogMembersInjector implements a_2<PaymentDialog> {
  public static void injectPresenter(PaymentDialog dialog, PaymentDialogPresenter presenter) {
    // The dialog's presenter field must stay non-private so this package can assign it.
    dialog.presenter = presenter;
  }
}
