/*
 * Requests a fresh code for the number still in txtPhoneLogin; lblResend only becomes clickable
 * again after ResendCountDownTimer finishes.
 */
package com.garritia.garritia_app.ui.auth

import android.view.View
import android.widget.EditText
import com.garritia.garritia_app.ViewIds

class ResendClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.presenter.requestCode(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString())
    }
}
