/*
 * Validates the phone field before requesting an activation code. If the field is empty or fails
 * AuthActivity.checkPhoneNumber, lblError shows the reason and nothing is sent. Otherwise the
 * error is hidden, the keyboard closed and the login button put into its loading state, with
 * spinner shown, label hidden and button disabled. Only then is presenter.requestCode called with
 * the raw field text; AuthActivity.hideLoading reverses that loading state.
 */
package com.garritia.garritia_app.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import com.garritia.garritia_app.ViewIds

class LoginClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.length == 0) {
            activity.findViewById<TextView>(ViewIds.lblError).setVisibility(android.view.View.VISIBLE)
            activity.findViewById<TextView>(ViewIds.lblError).text = "شماره موبایل خود را وارد کنید"
            return
        } else if (!AuthActivity.checkPhoneNumber(activity, activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString())) {
            activity.findViewById<TextView>(ViewIds.lblError).setVisibility(android.view.View.VISIBLE)
            activity.findViewById<TextView>(ViewIds.lblError).text = "شماره موبایل وارد شده معتبر نمی باشد"
            return
        } else {
            activity.findViewById<TextView>(ViewIds.lblError).setVisibility(android.view.View.GONE)
        }
        AuthActivity.hideKeyboardFrom(activity, activity.findViewById(ViewIds.txtPhoneLogin))
        activity.findViewById<SpinKitView>(ViewIds.spin_Login).setVisibility(View.VISIBLE)
        activity.findViewById<TextView>(ViewIds.lblLogin).setVisibility(View.GONE)
        activity.findViewById<RelativeLayout>(ViewIds.btnLogin).setEnabled(false)
        activity.presenter.requestCode(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString())

    }
}
