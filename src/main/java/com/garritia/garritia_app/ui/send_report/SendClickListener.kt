/*
 * Submits the report only when the form passes validation, sending the stored token, report id,
 * email, description and the activity's reportText to the presenter.
 */
package com.garritia.garritia_app.ui.send_report

import android.content.SharedPreferences
import android.view.View
import com.garritia.garritia_app.util.PrefsManager
import kotlinx.android.synthetic.main.activity_send_report.*

class SendClickListener(
    private val activity: SendReportActivity,
    private val preferences: SharedPreferences,
    private val reportId: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (SendReportActivity.isFormValid(activity)) {
            // reportId must be non-null once the form is valid, since !! throws otherwise.
            activity.presenter.sendReport(
                PrefsManager.getToken(preferences),
                reportId!!,
                activity.report_email_text
                    .text.toString(),
                activity.desc_edit_text
                    .text.toString(),
                activity.reportText
            )
        }
    }
}
