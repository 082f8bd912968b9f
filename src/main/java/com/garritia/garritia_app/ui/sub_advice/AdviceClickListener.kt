/*
 * Runs when the advice form's clickable layout is tapped. The activity's required-field check runs
 * first, then the email pattern check, and only if both pass does it mark the session type
 * "ADVICE" and call the presenter's purchase. A failed email check instead sets an error on the
 * email layout and moves focus there. A failed required check does nothing more here, since
 * checkRequired has already marked those fields.
 */
package com.garritia.garritia_app.ui.sub_advice

import android.content.SharedPreferences
import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager

internal class AdviceClickListener(
    val activity: SubAdviceActivity,
    val sharedPref: SharedPreferences
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.validateForm()) {
            val text = activity.findViewById<TextInputEditText>(ViewIds.advice_email_text).text.toString()
            if (activity.checkEmail(text)
            ) {
                SessionManager.setType("ADVICE")
                // Passes the stored token, price and cafebazaarIdText, then email, mobile, title,
                // description and name, matching purchase's parameter order.
                activity.presenter.purchase(
                    PrefsManager.getToken(
                        sharedPref
                    ),
                    activity.price,
                    activity.cafebazaarIdText,
                    activity.findViewById<TextInputEditText>(ViewIds.advice_email_text).text.toString(),
                    activity.findViewById<TextInputEditText>(ViewIds.advice_mobile_edit_text).text.toString(),
                    activity.findViewById<TextInputEditText>(ViewIds.title_edit_text).text.toString(),
                    activity.findViewById<TextInputEditText>(ViewIds.advice_desc_edit_text).text.toString(),
                    activity.findViewById<TextInputEditText>(ViewIds.flname_edit_text).text.toString()
                )
            } else {
                // errorText renders the message in the app font.
                activity.findViewById<TextInputLayout>(ViewIds.advice_email_input).error = activity
                    .errorText("ایمیل وارد شده اشتباه است")
                activity.findViewById<TextInputEditText>(ViewIds.advice_email_text).requestFocus()
            }
        }
    }
}
