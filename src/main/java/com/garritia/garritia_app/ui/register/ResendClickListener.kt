/*
 * On click, restarts the activity's resend countdown and asks the presenter to send a fresh code
 * to the typed phone number.
 */
package com.garritia.garritia_app.ui.register

import android.view.View
import android.widget.EditText
import com.garritia.garritia_app.ViewIds

internal class ResendClickListener(private val activity: RegisterActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.getCountDownTimer()!!.start()
        activity.presenter.requestCode(activity.findViewById<EditText>(ViewIds.txtPhoneLogin).text.toString())
    }
}
