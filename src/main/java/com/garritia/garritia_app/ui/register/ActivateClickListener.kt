package com.garritia.garritia_app.ui.register

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import com.garritia.garritia_app.ViewIds

/**
 * Checks the code field first, then shows the spinner and disables the activate button before
 * handing phone, code and activity.fcmToken to the presenter.
 */
internal class ActivateClickListener(private val activity: RegisterActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // An empty code never reaches the presenter; only the error label changes, and the button
        // stays enabled.
        if (activity.findViewById<EditText>(ViewIds.txtCode).text.isEmpty()) {

            // Show validation error to user
            val txtError = activity.findViewById<TextView>(ViewIds.lblErrorActive)
            txtError.visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.lblErrorActive).text = "لطفا کد را وارد کنید!"
        } else {

            val txtError = activity.findViewById<TextView>(ViewIds.lblErrorActive)
            txtError.visibility = View.GONE

            val phoneText = activity.findViewById<EditText>(ViewIds.txtPhoneLogin)

            activity.hideKeyboard(phoneText)

            val loggingIn = activity.findViewById<SpinKitView>(ViewIds.spin_active)
            loggingIn.visibility = View.VISIBLE
            val loginText = activity.findViewById<TextView>(ViewIds.lblActive)
            loginText.visibility = View.GONE
            val btnLogin = activity.findViewById<RelativeLayout>(ViewIds.btnActive)
            // A disabled view receives no clicks, so repeated taps cannot send a second register
            // request.
            btnLogin.isEnabled = false

            // Call presenter to login
            // activity.fcmToken is the value FcmTokenListener writes from the instance ID
            // token.
            activity.presenter.register(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString(),
                    activity.findViewById<EditText>(ViewIds.txtCode).text.toString(),
                    activity.fcmToken)
        }
    }
}
