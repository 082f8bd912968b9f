/*
 * Handles the send button: once the form passes validation, it reads the stored token and the
 * three field texts and hands them to the presenter.
 */
package com.garritia.garritia_app.ui.report_app

import android.content.SharedPreferences
import android.view.View
import com.garritia.garritia_app.util.PrefsManager
import kotlinx.android.synthetic.main.activity_send_report_app.*

class SendReportClickListener(
    private val activity: ReportAppActivity,
    private val prefs: SharedPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Invalid input stops here. The description is not validated and may be sent empty.
        if (!ReportAppActivity.isFormValid(activity)) return

        val header = PrefsManager.getToken(prefs)
        val email = activity.report_email_text.text.toString()
        val desc = activity.desc_edit_text.text.toString()
        val mobile = activity.report_mobile_edit_text.text.toString()

        activity.presenter.submitReport(header, email, desc, mobile)
    }

}
