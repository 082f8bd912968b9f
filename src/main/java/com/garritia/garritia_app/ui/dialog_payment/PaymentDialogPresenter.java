/*
 * Presenter contract for PaymentDialogView that adds nothing beyond BasePresenter.
 */
package com.garritia.garritia_app.ui.dialog_payment;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface PaymentDialogPresenter extends BasePresenter<PaymentDialogView> {}
