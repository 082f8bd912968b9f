/*
 * Checks the phone number typed on the login panel before asking the server for a code. An empty
 * field or text that fails RegisterActivity.matchesPhonePattern puts an error message in lblError
 * and stops there. A valid number hides the error and the keyboard, swaps the login label for a
 * spinner, disables the button and passes the text to presenter.requestCode.
 * RegisterActivity.hideLoading undoes these loading changes.
 */
package com.garritia.garritia_app.ui.register

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.garritia.garritia_app.ViewIds

internal class LoginClickListener internal constructor(private val activity: RegisterActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // The empty check comes first, so blank input gets its own message instead of the
        // invalid-number one.
        if (activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.isEmpty()) {
            activity.findViewById<TextView>(ViewIds.lblError).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.lblError).text = "شماره موبایل خود را وارد کنید"
        } else if (!activity.matchesPhonePattern(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString())) {
            activity.findViewById<TextView>(ViewIds.lblError).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.lblError).text = "شماره موبایل وارد شده معتبر نمی باشد"
        } else {
            activity.findViewById<TextView>(ViewIds.lblError).visibility = View.GONE
            activity.hideKeyboard(activity.findViewById(ViewIds.txtPhoneLogin))
            val progressBar: ProgressBar = activity.findViewById(ViewIds.spin_Login)
            progressBar.visibility = View.VISIBLE
            val lblLogin: TextView = activity.findViewById(ViewIds.lblLogin)
            lblLogin.visibility = View.GONE
            val relBtn: RelativeLayout = activity.findViewById(ViewIds.btnLogin)
            // A disabled view gets no clicks, so a second request can't start until hideLoading
            // enables the button again.
            relBtn.isEnabled = false
            activity.presenter.requestCode(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString())
        }
    }
}
