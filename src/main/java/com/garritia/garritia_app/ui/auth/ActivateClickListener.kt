/*
 * Handles the activation button by checking that a code was typed and otherwise showing
 * lblErrorActive and stopping. When a code is present, it hides the error and keyboard and puts
 * the button into its loading state. It then asks the presenter to log in with the phone number,
 * the code and whatever FCM token has arrived so far.
 */
package com.garritia.garritia_app.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import com.garritia.garritia_app.ViewIds

class ActivateClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.findViewById<EditText>(ViewIds.txtCode).text.length == 0) {
            activity.findViewById<TextView>(ViewIds.lblErrorActive).setVisibility(View.VISIBLE)
            activity.findViewById<TextView>(ViewIds.lblErrorActive).setText("لطفا کد را وارد کنید!")
            return
        } else activity.findViewById<TextView>(ViewIds.lblErrorActive).setVisibility(View.GONE)
        AuthActivity.hideKeyboardFrom(activity, activity.findViewById(ViewIds.txtPhoneLogin))
        activity.findViewById<SpinKitView>(ViewIds.spin_active).setVisibility(android.view.View.VISIBLE)
        activity.findViewById<TextView>(ViewIds.lblActive).setVisibility(android.view.View.GONE)
        // The button stays disabled until showActivationError re-enables it or onLoginSuccess
        // finishes the activity.
        activity.findViewById<RelativeLayout>(ViewIds.btnActive).setEnabled(false)

        activity.presenter
                .login(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString(),
                        activity.findViewById<EditText>(ViewIds.txtCode).text.toString(),activity.fcmToken)

    }
}
