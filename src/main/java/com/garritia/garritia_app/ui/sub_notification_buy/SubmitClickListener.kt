/*
 * Sends the purchase for the activity's current product type when submit is clicked. After
 * checkValidFor passes, it records the session type and picks one of three presenter calls by
 * productType. Each call gets the stored token, price, cafebazaarIdCopy, the mobile number, and
 * the province and city labels read from the screen. Loan and invest add a cleaned cost; warranty
 * adds the activity's two selected sets.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager

    internal class SubmitClickListener(
        private val activity: SubNotificationBuyActivity,
        private val preferences: SharedPreferences
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Nothing is set or sent when validation fails.
            if (SubNotificationBuyActivity.checkValidFor(activity, activity.productType)) {
                // Set only after validation and before any request is enqueued.
                SessionManager.setType("NOTIF")
                // A productType outside these three sends nothing, though the session type is
                // already set.
                when (activity.productType) {
                    "gbz_warranty" -> {
                        // No cost is sent here; the sets are passed as the activity holds them at
                        // click time.
                        activity.presenter.purchaseWarranty(
                            PrefsManager.getToken(preferences),
                            activity.price,
                            activity.cafebazaarIdCopy,
                            activity.findViewById<TextInputEditText>(ViewIds.mobile_edit_text).text.toString(),
                            activity.selectedWarranties,
                            activity.selectedWarrantyGives,
                            activity.findViewById<TextView>(ViewIds.txtOstan).text.toString(),
                            activity.findViewById<TextView>(ViewIds.txtCity).text.toString()
                        )
                    }
                    "gbz_loan" ->  {
                        // Commas and outer spaces are dropped, so " 1,500,000" goes out as
                        // "1500000".
                        val cost = activity.findViewById<TextInputEditText>(ViewIds.cost_edit_text).text.toString().replace(",", "").trim()
                        activity.presenter.purchaseLoan(
                            PrefsManager.getToken(preferences),
                            activity.price,
                            activity.cafebazaarIdCopy,
                            activity.findViewById<TextInputEditText>(ViewIds.mobile_edit_text).text.toString(),
                            cost,
                            activity.findViewById<TextView>(ViewIds.txtOstan).text.toString(),
                            activity.findViewById<TextView>(ViewIds.txtCity).text.toString()
                        )
                    }
                    "gbz_invest" -> {
                        // Reads its own cost field but cleans it the same way as the loan branch.
                        val cost = activity.findViewById<TextInputEditText>(ViewIds.invest_cost_edit_text).text.toString().replace(",", "").trim()
                        activity.presenter.purchaseInvest(
                            PrefsManager.getToken(preferences),
                            activity.price,
                            activity.cafebazaarIdCopy,
                            activity.findViewById<TextInputEditText>(ViewIds.mobile_edit_text).text.toString(),
                            cost,
                            activity.findViewById<TextView>(ViewIds.txtOstan).text.toString(),
                            activity.findViewById<TextView>(ViewIds.txtCity).text.toString()
                        )
                    }
                }
            }
        }
    }
