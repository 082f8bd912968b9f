/*
 * Collects a mobile number and email for buying the item whose name, price and id arrive as Intent
 * extras, then asks the presenter for a payment link. onCreate sets the layout, injects the
 * presenter, attaches itself as the presenter's view, records itself in ActivityHolder and only
 * then wires the views, so the presenter exists before the pay row can be tapped. A tap validates
 * both fields, checks the email pattern, sets the session type and calls purchase. The presenter
 * then drives setLoading and openUrl on this activity, and onResume turns loading off when the
 * user comes back.
 */
package com.garritia.garritia_app.ui.sub_bank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.ui.bank.BankActivity
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class SubBankActivity : AppCompatActivity(), SubBankView {

    /**
     * Filled by the inject call in setupPresenter; reading it before onCreate reaches that call
     * throws an uninitialized-property exception.
     */
    lateinit var presenter: SubBankPresenter

    private var mobileNumber = ""
    private var title= ""
    private var emailAddress= ""
    var price = ""
    private val prefsName = "User_data"
    private var bazaarIdRaw = ""
    /**
     * Passed as the type argument of purchase.
     */
    var bazaarId = ""
    private val TAG = "Sample App"

    /**
     * Wraps the base context with ViewPump so the Calligraphy font handling applies to this
     * activity's views.
     */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        // Each of these extras is required: if the launching Intent lacks one, the !! throws a
        // NullPointerException and onCreate fails.
        bazaarIdRaw = intent.getStringExtra("cafebazaar_id")!!
        bazaarId =  intent.getStringExtra("cafebazaar_id")!!
        title =  intent.getStringExtra("name")!!
        // Kept exactly as the Intent's string and sent unchanged as the amount in purchase.
        price = intent.getStringExtra("price")!!
        findViewById<TextView>(R.id.txtdesc).text = "برای دریافت $title ، لطفا اطلاعات زیر را کامل کنید"
        findViewById<TextView>(R.id.txtTitleSubBank).text = title
        findViewById<TextView>(R.id.txtPriceSubBank).apply {
            text = "$price تومان "
        }
        // Both input fields get a ThousandsSeparatorWatcher with false as its third argument; what
        // that flag controls is defined in that class.
        findViewById<TextInputEditText>(R.id.bank_mobile_edit_text).addTextChangedListener(
            ThousandsSeparatorWatcher(
                findViewById(R.id.bank_mobile_edit_text),
                findViewById(R.id.bank_mobile_text_input),
                false
            )
        )

        findViewById<TextInputEditText>(R.id.bank_email_text).addTextChangedListener(
            ThousandsSeparatorWatcher(
                findViewById(R.id.bank_email_text),
                findViewById(R.id.bank_email_input),
                false
            )
        )

        setHelperText(findViewById<TextInputLayout>(R.id.bank_mobile_text_input), "لطفا یک شماره ۱۱ رقمی وارد نمایید");
        setHelperText(findViewById<TextInputLayout>(R.id.bank_email_input), "برای نمونه : user@mail.example");

        // Prefills the mobile field with the stored user id, but only when that id is non-empty.
        if (PrefsManager.getUserId(prefs).length > 0) {
            findViewById<TextInputEditText>(R.id.bank_mobile_edit_text).setText(PrefsManager.getUserId(prefs))
        }

        findViewById<RelativeLayout>(R.id.relSubBank).setOnClickListener {
            // Required-field checks run first. Only when both fields are non-empty is the email
            // pattern tested.
            if (validateInputs()) {
                val emailRaw = findViewById<TextInputEditText>(R.id.bank_email_text).text.toString()
                    if (isValidEmail(emailRaw)) {
                        // Records the session type as BANK before the request is made.
                        SessionManager.setType("BANK")
                        presenter.purchase(
                        PrefsManager.getToken(prefs),
                        price,
                        bazaarId,
                        findViewById<TextInputEditText>(R.id.bank_email_text).text.toString()
                        )
                    } else {
                // Shows the error in the app font and focuses the email field; the mobile field
                // gets no format check here.
                findViewById<TextInputLayout>(R.id.bank_email_input).error = styleText("ایمیل وارد شده اشتباه است")
                        findViewById<TextInputEditText>(R.id.bank_email_text).requestFocus()
                    }

            }
        }

        findViewById<ImageView>(R.id.imgBackSubBank).setOnClickListener {
            // Finishing first and then starting BankActivity means Back from here lands on a fresh
            // bank screen rather than on this one.
            finish()
            startActivity(Intent(this, BankActivity::class.java))
        }
    }

    private fun isValidEmail(target: String): Boolean {
        val regex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.[a-zA-Z.]{2,18}".toRegex()
        return regex.matches(target)
    }

    // Both fields are always checked, so each one shows its own error
    private fun validateInputs(): Boolean {
        var result = true
        // The validator is called before && result, so it still runs after an earlier failure. If
        // both fields are empty, focus ends on the email field because it is checked second.
        result = validateRequiredField(findViewById(R.id.bank_mobile_edit_text), findViewById(R.id.bank_mobile_text_input)) && result
        result = validateRequiredField(findViewById(R.id.bank_email_text), findViewById(R.id.bank_email_input)) && result
        return result
    }

    private fun validateRequiredField(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        var valueToStr: String = editText.text.toString()
        // Trims every character whose code is at most a space, so a value of only spaces or tabs
        // counts as empty.
        valueToStr = valueToStr.trim { it <= ' ' }
        if (valueToStr.isEmpty()) {
            textInputLayout.error = styleText(getString(R.string.err_msg_required))
            editText.requestFocus()
            return false
        } else {
            // Disabling the error also removes an error message left from an earlier attempt.
            textInputLayout.isErrorEnabled = false
        }
        return true
    }

    private fun setHelperText(textInputLayout: TextInputLayout, helperText: String): Boolean {
        textInputLayout.helperText = styleText(helperText)
        return true
    }

    private fun styleText(rawText: String): Spannable {
        // The font is loaded from assets on each call; createFromAsset throws if the asset is
        // missing.
        val typeface = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val ss1 = SpannableString(rawText)
        // The span covers the whole string. Because it is exclusive-exclusive, text inserted at
        // either edge is not styled.
        ss1.setSpan(CalligraphyTypefaceSpan(typeface), 0, rawText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss1
    }

    private fun setupPresenter() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()
            .inject(this)
    }

    /**
     * While loading, the spinner replaces the label and the pay row is disabled, so a second tap
     * cannot start another purchase.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<SpinKitView>(R.id.spin_sub_bank).visibility = View.VISIBLE
            findViewById<TextView>(R.id.lblSubBank).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relSubBank).isEnabled = false
        } else {
            findViewById<SpinKitView>(R.id.spin_sub_bank).visibility = View.GONE
            findViewById<TextView>(R.id.lblSubBank).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relSubBank).isEnabled = true
        }
    }

    override fun openUrl(url:String) {
        // Throws ActivityNotFoundException if no installed app handles ACTION_VIEW for this URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_sub_bank)
        setupPresenter()
        presenter.attachView(this)
        // Holds the most recent instance, replaced on each onCreate and cleared at its onDestroy.
        ActivityHolder.activity = this
        initViews()
    }

    override fun onDestroy() {
        // Clears the holder only if it still points at this instance, so an older instance being
        // destroyed does not wipe a newer one.
        if (ActivityHolder.activity === this) ActivityHolder.activity = null
        super.onDestroy()
    }

    /**
     * Clears loading when returning, for example from the browser opened by openUrl.
     */
    override fun onResume() {
        super.onResume()
        setLoading(false)
    }

    class ActivityHolder {
        companion object {
            /**
             * The lint suppression is needed because a static field holds an Activity; the
             * clearing in onDestroy releases that reference.
             */
            @SuppressLint("StaticFieldLeak")
            var activity: Activity? = null
        }
    }

}
