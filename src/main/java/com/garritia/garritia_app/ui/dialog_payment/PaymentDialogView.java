/*
 * View contract for the payment dialog that adds no methods to BaseView.
 */
package com.garritia.garritia_app.ui.dialog_payment;

import com.garritia.garritia_app.mvp.BaseView;

public interface PaymentDialogView extends BaseView {}
