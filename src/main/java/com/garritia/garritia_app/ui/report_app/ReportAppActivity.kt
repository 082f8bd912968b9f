/*
 * Builds the app report form with email, mobile and description fields, checks that the two
 * required fields are filled, and shows a progress, success or error dialog while the presenter
 * submits. setupViews wires the back, cancel and send listeners, prefills the mobile field from
 * stored prefs and adds font-styled helper texts. SendReportClickListener calls isFormValid before
 * it asks the presenter to send. The presenter's results come back through setSending, showSuccess
 * and showError, which all work on the single dialog held in SessionManager.
 */
package com.garritia.garritia_app.ui.report_app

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
import kotlinx.android.synthetic.main.activity_send_report_app.*
import javax.inject.Inject

class ReportAppActivity : AppCompatActivity(), ReportAppView {

    @Inject
    lateinit var presenter: ReportAppPresenter

    private val prefsName = "User_data"

    private var pendingText = ""

    /**
     * Wrapping the base context with ViewPump routes this activity's view inflation through
     * ViewPump's interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_report_app)

        injectDependencies()

        presenter.attachView(this)

        setupViews()
    }

    private fun setupViews() {
        // prefs is read once here and shared with the send listener, which takes its token from
        // it.
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)

        imgBackSendReport.setOnClickListener(ReportAppBackClickListener(this))
        btnCancel.setOnClickListener(ReportAppNavClickListener(this))
        btnSendReport.setOnClickListener(SendReportClickListener(this, prefs))

        val userId = PrefsManager.getUserId(prefs)
        // An empty stored user id leaves the mobile field blank; otherwise the field is prefilled
        // with that id.
        if (userId.isNotEmpty())
            report_mobile_edit_text.setText(PrefsManager.getUserId(prefs))

        report_mobile_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                report_mobile_edit_text,
                report_mobile_text_input,
                false
            )
        )
        report_email_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                report_email_text,
                report_email_input,
                false
            )
        )

        showHelper(report_mobile_text_input, "لطفا یک شماره ۱۱ رقمی وارد نمایید")
        showHelper(report_email_input, "برای نمونه : sample@mail.example")
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this@ReportAppActivity))
            .build()
            .inject(this@ReportAppActivity)
    }

    /**
     * Fails when the text is empty or holds only spaces and control characters, because trim drops
     * every char up to ' '. For example, "  " fails while " a " passes. On failure it sets a
     * font-styled required error and focuses the field; on success it disables the error.
     */
    private fun validateRequired(e: EditText, i: TextInputLayout): Boolean {
        val str = e.text.toString()
        if (str.trim { it <= ' ' }.isNotEmpty()) {
            i.isErrorEnabled = false
            return true
        }
        val message = getString(R.string.err_msg_required)
        i.error = applyFont(message)
        e.requestFocus()
        return false
    }

    private fun validateFields(): Boolean {
        // Both checks run without short-circuiting, so each empty field shows its own error.
        // Because mobile is checked second, it takes the focus when both fields are empty.
        val emailIsValid = validateRequired(report_email_text, report_email_input)
        val mobileIsValid = validateRequired(report_mobile_edit_text, report_mobile_text_input)

        return emailIsValid && mobileIsValid
    }

    private fun showHelper(input: TextInputLayout, message: String): Boolean {
        input.helperText = applyFont(message)
        return true
    }

    /**
     * The typeface is loaded from assets on every call, and the span covers the whole message from
     * 0 to its length.
     */
    private fun applyFont(message: String): Spannable {
        val tf = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val customFont = CalligraphyTypefaceSpan(tf)
        val s = SpannableString(message)
        s.setSpan(customFont, 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return s
    }

    override fun setSending(doing: Boolean) {
        // Each call stores a new dialog in the shared SessionManager.getDialog(). showSuccess and showError
        // then restyle this same instance in place.
        SessionManager.setDialog(SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE))
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
        SessionManager.getDialog().progressHelper.barColor = Color.parseColor("#A5DC86")
        SessionManager.getDialog().setTitleText("لطفا منتظر بمانید ...")
        // The dialog is not cancelable, so back presses or outside taps do not close it while a
        // send is pending.
        SessionManager.getDialog().setCancelable(false)
        SessionManager.getDialog().show()
    }

    /**
     * Relies on setSending having stored a dialog first. It turns that same progress dialog into a
     * success dialog whose confirm button runs ReportAppConfirmClickListener with this activity.
     */
    override fun showSuccess(message: String) {
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        SessionManager.getDialog().setTitleText("")
        SessionManager.getDialog().setContentText(message)
        SessionManager.getDialog().setConfirmText("باشه")
        SessionManager.getDialog().setCancelable(false)
        SessionManager.getDialog().setConfirmClickListener(ReportAppConfirmClickListener(this))
        SessionManager.getDialog().show()
    }

    override fun showError(error: String) {
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.ERROR_TYPE)
        SessionManager.getDialog().setTitleText("")
        SessionManager.getDialog().setContentText(error)
        SessionManager.getDialog().setConfirmText("باشه")
        SessionManager.getDialog().setCancelable(false)
        // Unlike showSuccess, the confirm button here uses one shared listener instance that gets
        // no reference to this activity.
        SessionManager.getDialog().setConfirmClickListener(ReportAppDismissClickListener.INSTANCE)
        SessionManager.getDialog().show()
    }

    companion object {

        // Gives the send listener access to the form validation
        fun isFormValid(activity: ReportAppActivity): Boolean {
            // Runs both required-field checks, so calling it also updates the error state and
            // focus of the form.
            return activity.validateFields()
        }
    }

}
