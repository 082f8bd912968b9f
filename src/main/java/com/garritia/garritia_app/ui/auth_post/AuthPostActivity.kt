/*
 * Screen that asks for a 6-character code and sends it to AuthPostPresenter, together with a
 * stored token and the post_id intent extra. It then reacts to the presenter's callbacks. On
 * success it may save the phone number, the entered code and a Basic header built from both into
 * the User_data preferences, then closes with result 5. Pressing back, or getting result 5 from a
 * started screen, also closes with 5. Injection and attachView run before setupListeners because
 * the click handler calls the presenter.
 */
package com.garritia.garritia_app.ui.auth_post

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_auth_post.*

class AuthPostActivity : AppCompatActivity(), AuthPostView {

    private val prefsName = "User_data"
    // Filled by injectDependencies in onCreate; using it before that throws.
    @Inject
    lateinit var presenter: AuthPostPresenter
    // Keeps the last code sent for verification, which onAuthSucceeded stores as the saved
    // password.
    var password: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_post)
        injectDependencies()
        presenter.attachView(this)
        setupListeners()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context with ViewPump so Calligraphy font handling applies to views inflated
        // on this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child result of 5 is passed on to this screen's caller, so both screens close
        // together.
        if (resultCode == 5) {
            setResult(5)
            finish()
        }
    }


    // Back always reports result 5 instead of the default canceled result.
    override fun onBackPressed() {
        setResult(5)
        finish()
    }

    override fun navigateToAuth() {
        startActivityForResult(Intent(this, AuthActivity::class.java), 200)
    }

    // Swaps the label for a spinner and blocks the button while a request is pending, so no second
    // request starts.
    override fun showLoading(show: Boolean) {
        if (show) {
            btnSend.isEnabled = (false)
            btnSend.isClickable = (false)
            spin_send.visibility = View.VISIBLE
            lblSend.visibility = View.INVISIBLE
        } else {
            btnSend.isEnabled = (true)
            btnSend.isClickable = (true)
            spin_send.visibility = View.GONE
            lblSend.visibility = View.VISIBLE
        }
    }

    override fun showError(message: String) {
        code_text_input.error = createFontSpannable(message)
    }

    override fun onAuthSucceeded(item: AdItem, savePassword: Boolean) {
        if (savePassword) {
            val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
            // For phone 123 and code 456789, the header is "Basic " followed by the Base64 of
            // "123:456789", with NO_WRAP keeping it on one line.
            val base = item.phoneNumber + ":" + password
            val authHeader = "Basic " + String(
                Base64.encode(base.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                Charsets.UTF_8
            )
            PrefsManager.setLogin(prefs, true)
            PrefsManager.setUserId(prefs, item.phoneNumber)
            PrefsManager.setPassword(prefs, password)
            PrefsManager.setToken(prefs, authHeader)
        }
        onBackPressed()
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()
            .inject(this)
    }

    private fun setupListeners() {
        // The caller must supply a post_id extra; without it, setup throws at once.
        val prefs = PrefsManager.getPrefs(this.applicationContext!!, prefsName)
        val postId = intent.getStringExtra("post_id")!!

        btnSend.setOnClickListener {
            val code = findViewById<TextInputEditText>(R.id.code_edit_text).text.toString()
            val count = code.trim().length
            code_text_input.isErrorEnabled = false

            if (count == 0)
            {
                code_text_input.error = createFontSpannable(getString(R.string.err_msg_required))
            }
                /// the code must be exactly 6 characters long
            else if (count != 6)
            {
                code_text_input.error = createFontSpannable(getString(R.string.err_msg_code))
            } else {
                /// send authentication request
                password = findViewById<TextInputEditText>(R.id.code_edit_text).text.toString()
                // A token must already be stored; it is sent as the request header along with the
                // post id.
                presenter.verifyCode(PrefsManager.getToken(prefs)!!, postId, password)
            }
        }
        code_text_input.helperText = createFontSpannable("\u0644\u0637\u0641\u0627 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        code_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                code_edit_text,
                code_text_input,
                false
            )
        )
    }

    // Applies the bundled font across the whole text so error and helper messages match the app
    // typeface; the font asset is loaded again on each call.
    private fun createFontSpannable(text: String): Spannable {
        val typeFace = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val calligraphyTypefaceSpan = CalligraphyTypefaceSpan(typeFace)
        val spannable = SpannableString(text)
        spannable.setSpan(calligraphyTypefaceSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
