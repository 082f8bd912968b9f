/*
 * Runs the phone-login and activation-code screens and acts as the RegisterView that the presenter
 * calls back into. In onCreate it inflates the layout, injects the presenter, attaches itself,
 * wires a listener to each button and starts a Firebase token fetch and topic subscription. When
 * the presenter calls showActivationForm, the login panel is swapped for the code panel and a
 * 60-second ResendTimer starts. showLoginForm swaps the panels back and cancels that timer only
 * when timerActive is set. onLoginSuccess saves the credentials and login flag to preferences,
 * then replaces this screen with MainActivity.
 */
package com.garritia.garritia_app.ui.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.regex.Pattern
import javax.inject.Inject

class RegisterActivity : Activity(), RegisterView {

    @Inject
    lateinit var presenter: RegisterPresenter
    /**
     * Null until showActivationForm creates it, and set back to null by showLoginForm.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Name of the SharedPreferences file that onLoginSuccess writes the credentials into.
     */
    private val preferencesName = "User_data"
    var fcmToken: String = ""
    /**
     * showLoginForm reads this flag to decide whether to cancel the timer, but nothing in this
     * class sets it.
     */
    var timerActive = false



    internal fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flags 0 asks for a plain hide. The view's window token is used, so the view must be
        // attached to a window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    private fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // SHOW_IMPLICIT is only a request, so the system may decline to show the keyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    internal fun matchesPhonePattern(phone: String): Boolean {
        // matches() must cover the whole string, and the .* on both sides accept any text around
        // the number. "09121234567" and "x09121234567y" both pass, while "9121234567" fails
        // because it lacks the leading 09. CASE_INSENSITIVE has no effect on digits.
        val pattern = Pattern.compile(".*09[0-9]{9}.*", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }

    private fun setupInjection() {

        ActivityInjectorImpl
                .builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)


    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onLoginSuccess(phoneNumber: String, password: String, accessContact: Boolean) {
        val prefs = PrefsManager.getPrefs(applicationContext, preferencesName)
        // Builds an HTTP Basic value, "Basic " followed by the Base64 of "phone:password". NO_WRAP
        // keeps the encoding free of line breaks, so the stored header stays on one line.
        val token = "Basic " + String(Base64.encode("$phoneNumber:$password".toByteArray(charset("UTF-8")), Base64.NO_WRAP), charset("UTF-8"))
        PrefsManager.setToken(prefs, token)
        PrefsManager.setUserId(prefs, phoneNumber)
        PrefsManager.setPassword(prefs, password)
        // The login flag is written only after the token, user id and password are stored.
        PrefsManager.setLogin(prefs, true)
        PrefsManager.setAccessContact(prefs, accessContact)
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the register screen, so Back from MainActivity does not return here.
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here, before any view is inflated, lets ViewPump intercept
        // every inflation on this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Reverses the loading state set by LoginClickListener. INVISIBLE keeps the spinner's space in
     * the layout, where GONE would not.
     */
    override fun hideLoading() {

        val progressBar: ProgressBar = findViewById(ViewIds.spin_Login)
        progressBar.visibility = View.INVISIBLE
        val relBtn: RelativeLayout = findViewById(ViewIds.btnLogin)
        relBtn.isEnabled = true
        val lblLogin: TextView = findViewById(ViewIds.lblLogin)
        lblLogin.visibility = View.VISIBLE
    }

    override fun showLoginForm() {
        if (timerActive) {
            countDownTimer?.cancel()
            // Clearing the reference means the next showActivationForm starts with a fresh timer.
            countDownTimer = null
        }
        val relLogin: RelativeLayout = findViewById(ViewIds.relLogin)
        relLogin.visibility = View.VISIBLE
        val relActive: RelativeLayout = findViewById(ViewIds.relActive)
        relActive.visibility = View.GONE
    }

    override fun showActivationForm() {
        val relLogin: RelativeLayout = findViewById(ViewIds.relLogin)
        relLogin.visibility = View.GONE
        val relActive: RelativeLayout = findViewById(ViewIds.relActive)
        relActive.visibility = View.VISIBLE
        findViewById<EditText>(ViewIds.txtCode).requestFocus()
        showKeyboard(findViewById(ViewIds.txtCode))
        // 60 × 1000 = 60,000 ms in total with a tick every 1,000 ms, which gives about 60 ticks.
        // Each call stores a new timer in the field.
        countDownTimer = ResendTimer(this, 1000 * 60.toLong(), 1000.toLong())
        countDownTimer!!.start()
    }

    /**
     * Gives other classes the current timer, which may be null.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    /**
     * Error path for the activation panel: it stops the code spinner, shows the message and
     * re-enables the activate button so the user can retry.
     */
    override fun showError(error: String) {
        val progressBar: ProgressBar = findViewById(ViewIds.spin_active)
        progressBar.visibility = View.INVISIBLE
        val lblError: TextView = findViewById(ViewIds.lblErrorActive)
        lblError.visibility = View.VISIBLE
        val lblActive: TextView = findViewById(ViewIds.lblActive)
        lblActive.visibility = View.VISIBLE
        val lblErrorActive: TextView = findViewById(ViewIds.lblErrorActive)
        lblErrorActive.text = error
        val relBtn: RelativeLayout = findViewById(ViewIds.btnActive)
        relBtn.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Injection has to come before attachView, because reading the lateinit presenter earlier
        // throws UninitializedPropertyAccessException.
        setupInjection()
        presenter.attachView(this)
        showKeyboard(findViewById(ViewIds.txtPhoneLogin))
        findViewById<RelativeLayout>(ViewIds.btnLogin).setOnClickListener(LoginClickListener(this))
        findViewById<RelativeLayout>(ViewIds.btnActive).setOnClickListener(ActivateClickListener(this))
        findViewById<TextView>(ViewIds.lblCancel).setOnClickListener(
                RegisterCancelClickListener(this))
        findViewById<TextView>(ViewIds.lblResend).setOnClickListener(
                ResendClickListener(this))
        // The token arrives asynchronously, and FcmTokenListener receives the result after
        // onCreate returns.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmTokenListener(this))
        // The outcome of the topic subscription is passed to a listener that ignores it.
        FirebaseMessaging.getInstance().subscribeToTopic("garritia").addOnCompleteListener(IgnoreResultListener)
        findViewById<TextView>(ViewIds.lblEdit).setOnClickListener(
                EditPhoneClickListener(this))

    }

}
