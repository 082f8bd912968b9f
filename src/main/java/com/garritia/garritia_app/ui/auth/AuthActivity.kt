/*
 * Hosts a two-step phone sign-in screen: a login form collects the phone number and an activation
 * form collects the code sent to it. onCreate injects the presenter, attaches this activity as its
 * view and wires the click listeners, which read fields and call the presenter. The presenter then
 * drives the screen back through the AuthView callbacks. fcmToken is filled asynchronously by
 * Firebase, so a login sent earlier carries its initial value. On success, credentials go into
 * preferences and RESULT_OK goes back to the caller.
 */
package com.garritia.garritia_app.ui.auth

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_auth.*
import java.util.regex.Pattern

class AuthActivity : Activity(), AuthView {

    private val prefsName = "User_data"
    /**
     * Must be assigned by the injection in initPresenter, because onCreate calls attachView right
     * after it and an unassigned lateinit throws.
     */
    lateinit var presenter: AuthContract
    /**
     * Written only by TokenListener when the instance-id task succeeds.
     */
    var fcmToken = ""

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // matches() needs the whole string to fit, but the leading and trailing .* let any text
        // surround "09" plus nine digits: "09121234567" and "x09121234567y" pass, "+989121234567"
        // fails. CASE_INSENSITIVE has no effect on digits.
        val pattern = Pattern.compile(".*09[0-9]{9}.*", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }

    /**
     * Set true by ResendCountDownTimer on each tick and false when it finishes; showLoginForm
     * cancels the timer only while this is true.
     */
    var timerRunning: Boolean = false
    private var countDownTimer: CountDownTimer? = null


    /**
     * Builds the injector around a ScreenFactory bound to this activity and injects into it.
     */
    private fun initPresenter() {
        val activityInjector = ActivityInjectorImpl.builder()
        activityInjector.setModule(ScreenFactory(this))
        activityInjector.build().inject(this)
    }

    /**
     * Wrapping the base context routes view inflation through ViewPump's interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onLoginSuccess(phoneNumber: String, password: String, accessContact: Boolean) {

        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        // HTTP Basic credentials saved for later authenticated requests
        val userAndPass = "$phoneNumber:$password"
        // NO_WRAP keeps the Base64 output on one line, so the stored header value has no trailing
        // newline.
        val data = userAndPass.toByteArray()
        val base64 = Base64.encode(data, Base64.NO_WRAP)
        val token = "Basic ${String(base64)}"
        PrefsManager.setToken(prefs, token)
        PrefsManager.setUserId(prefs, phoneNumber)
        PrefsManager.setPassword(prefs, password)
        PrefsManager.setLogin(prefs, true)
        PrefsManager.setAccessContact(prefs,accessContact)
        // Hands back the launching intent with RESULT_OK so the caller can tell that login
        // completed.
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    /**
     * Undoes the loading state set by ActivateClickListener so the user can correct the code and
     * retry.
     */
    override fun showActivationError(error: String) {
        spin_active.setVisibility(View.INVISIBLE)
        lblErrorActive.setVisibility(View.VISIBLE)
        lblActive.setVisibility(View.VISIBLE)
        lblErrorActive.setText(error)
        btnActive.setEnabled(true)

    }

    /**
     * Stops the resend countdown before returning to phone entry so it no longer updates
     * lblResend; showActivationForm starts a new one.
     */
    override fun showLoginForm() {
        if (timerRunning) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        relLogin.setVisibility(View.VISIBLE)
        relActive.setVisibility(View.GONE)
    }

    override fun showActivationForm() {
        relLogin.setVisibility(View.GONE)
        relActive.setVisibility(View.VISIBLE)
        txtCode.requestFocus()
        showKeyboard(txtCode)
        // A 60-second countdown ticking once a second, during which lblResend is disabled.
        countDownTimer = ResendCountDownTimer(this, 60000, 1000)
        countDownTimer?.start()
    }

    /**
     * Counterpart of the loading state set by LoginClickListener.
     */
    override fun hideLoading() {
        spin_Login.setVisibility(View.INVISIBLE)
        btnLogin.isEnabled = true
        lblLogin.setVisibility(View.VISIBLE)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        initPresenter()
        presenter.attachView(this)
        showKeyboard(txtPhoneLogin)

        btnLogin.setOnClickListener(LoginClickListener(this))
        btnActive.setOnClickListener(ActivateClickListener(this))
        lblCancel.setOnClickListener(FinishClickListener(this))
        lblResend.setOnClickListener(ResendClickListener(this))
        // Both Firebase calls are asynchronous; their results arrive later through the listeners.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TokenListener(this))
        FirebaseMessaging.getInstance().subscribeToTopic("garritia").addOnCompleteListener(TopicSubscribeListener)
        lblEdit.setOnClickListener(EditPhoneClickListener(this))
    }

    /**
     * Exposes the private keyboard and phone-check helpers to the listener classes in this
     * package.
     */
    companion object {
        fun hideKeyboardFrom(authActivity: AuthActivity,
                             view: View) = authActivity.hideKeyboard(view)

        fun checkPhoneNumber(authActivity: AuthActivity, phone: String)
                : Boolean = authActivity.isValidPhoneNumber(phone)


    }


}
