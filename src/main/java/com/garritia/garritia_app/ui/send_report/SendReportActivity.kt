/*
 * Lets the user file a report on an item whose id and report text come from the launching intent.
 * setupViews wires the buttons, pre-fills the mobile field from stored preferences and adds styled
 * helper hints. SendClickListener checks the form through isFormValid before it calls the
 * presenter. The progress, error and success states all share one dialog held in SessionManager:
 * setLoading replaces it, and the other two reshape it.
 */
package com.garritia.garritia_app.ui.send_report

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_send_report.*

class SendReportActivity : AppCompatActivity(), SendReportView {
    companion object {
        /**
         * Exposes the private validateForm to listeners outside the class, such as
         * SendClickListener.
         */
        fun isFormValid(report: SendReportActivity): Boolean {
            return report.validateForm()
        }
    }

    @Inject
    lateinit var presenter: SendReportPresenter
    private val prefsName = "User_data"
    // Set from the intent's "report" extra in setupViews. Only this class may change it, while
    // SendClickListener reads it to send.
    var reportText = ""
        private set

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun setupViews() {
        // These preferences supply the stored user id here and the token later, when
        // SendClickListener sends the report.
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)

        reportText = intent.getStringExtra("report")
        val id = intent.getStringExtra("id")

        imgBackSendReport.setOnClickListener(SendReportBackClickListener(this))

        btnCancel.setOnClickListener(SendReportCancelClickListener(this))
        btnSendReport.setOnClickListener(SendClickListener(this, prefs, id))

        // Pre-fills the field only when a user id is stored, so an empty id leaves it blank for
        // the user to type.
        if (PrefsManager.getUserId(prefs).length > 0)
            report_mobile_edit_text.setText(
                        PrefsManager.getUserId(prefs)
            )

        report_mobile_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(report_mobile_edit_text, report_mobile_text_input, false)
        )
        report_email_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                report_email_text,
                report_email_input,
                false
            )
        )
        // The helper hints go through buildStyledError, so they use the same custom font as the
        // error messages.
        setHelperText(
            report_mobile_text_input,
            "لطفا یک شماره ۱۱ رقمی وارد نمایید"
        )
        setHelperText(
            report_email_input,
            "برای نمونه : user@mail.example"
        )
    }

    private fun setupInjection() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build().inject(this)
    }

    private fun validateForm(): Boolean {
        // The non-short-circuit `and` validates both fields, so both show their errors. With && an
        // empty email would skip the mobile check. For example, if both are empty, both get the
        // required error and focus ends on the mobile field, because its requestFocus runs second.
        return validateField(report_email_text, report_email_input) and
                validateField(report_mobile_edit_text, report_mobile_text_input)
    }

    private fun validateField(field: EditText, fieldInput: TextInputLayout): Boolean {
        // Trimming every char up to ' ' removes spaces and control characters, so input like "   "
        // counts as empty and gets the required error.
        if (field.text.toString().trim { it <= ' ' }.isEmpty()) {
            fieldInput.error = buildStyledError(getString(R.string.err_msg_required))
            field.requestFocus()
            return false
        }
        // Turning errors off clears a message left from an earlier failed attempt.
        fieldInput.isErrorEnabled = false
        return true
    }

    private fun setHelperText(field: TextInputLayout, msg: String): Boolean {
        field.helperText = buildStyledError(msg)
        return true
    }

    private fun buildStyledError(msg: String): Spannable {
        val customFont = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val result = CalligraphyTypefaceSpan(customFont)
        val spannable = SpannableString(msg)
        // The span runs from 0 to msg.length, so the whole message uses the loaded font. For an
        // empty message it covers nothing.
        spannable.setSpan(result, 0, msg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    // Each call stores a new progress dialog in the shared SessionManager.getDialog(). showError and
    // showSuccess reuse that instance, so this must run before either of them.
    override fun setLoading(loading: Boolean) {
        SessionManager.setDialog(SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE))
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
        SessionManager.getDialog().progressHelper.barColor = Color.parseColor("#A5DC86")
        SessionManager.getDialog().setTitleText("لطفا منتظر بمانید ...")
        // Not cancelable, so back presses cannot dismiss the wait dialog while the request is
        // running.
        SessionManager.getDialog().setCancelable(false)
        SessionManager.getDialog().show()
    }

    override fun showError(error: String) {
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.ERROR_TYPE)
        SessionManager.getDialog().setTitleText("")
        SessionManager.getDialog().setContentText(error)
        SessionManager.getDialog().setConfirmText("باشه")
        // Not cancelable, so the dialog closes only through its confirm button's listener.
        SessionManager.getDialog().setCancelable(false)
        SessionManager.getDialog().setConfirmClickListener(SendReportDismissClickListener.INSTANCE)
        SessionManager.getDialog().show()


    }
    // Switches the same dialog to success style. Unlike showError, its confirm listener receives
    // this activity.
    override fun showSuccess(message: String) {
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        SessionManager.getDialog().setTitleText("")
        SessionManager.getDialog().setContentText(message)
        SessionManager.getDialog().setConfirmText("باشه")
        SessionManager.getDialog().setCancelable(false)
        SessionManager.getDialog().setConfirmClickListener(SendReportConfirmClickListener(this))
        SessionManager.getDialog().show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_report)
        setupInjection()
        // attachView runs before setupViews, so the presenter already has its view when a button
        // click starts a request.
        presenter.attachView(this)
        setupViews()
    }

}
