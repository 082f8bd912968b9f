/*
 * Writes the given presenter straight into the PaymentDialog's presenter field, with no checks, so
 * null is stored as is.
 */
package com.garritia.garritia_app.ui.dialog_payment;


public final class PaymentDialogMembersInjector {
  public static void injectPresenter(PaymentDialog dialog, PaymentDialogPresenter presenter) {
    dialog.presenter = presenter;
  }
}
