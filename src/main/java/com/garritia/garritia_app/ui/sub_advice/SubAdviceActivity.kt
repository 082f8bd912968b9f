/*
 * Form screen for requesting paid advice: it shows the title and price received in the launching
 * intent, validates five text fields, and hands them to the injected presenter when
 * AdviceClickListener fires. onCreate sets the layout, injects, attaches itself to the presenter
 * and only then wires the views, because initViews looks up views and installs listeners that
 * reach the presenter. The presenter drives setLoading and openUrl through the SubAdviceView
 * interface, and onResume resets loading when the screen returns. ActivityHolder keeps a static
 * reference to the live instance.
 */
package com.garritia.garritia_app.ui.sub_advice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

class SubAdviceActivity : AppCompatActivity(), SubAdviceView {
    /**
     * Name of the SharedPreferences file from which PrefsManager reads the token and the stored
     * user id.
     */
    private val userDataPrefsName = "User_data"
    @Inject
    lateinit var presenter: SubAdvicePresenter
    private var mobile = ""
    private var title = ""
    private var desc = ""
    /**
     * Set from the "price" extra in initViews; it is shown with the toman suffix and sent
     * unchanged as the purchase amount.
     */
    var price = ""
    private var cafebazaarId = ""
    /**
     * Copy of the "cafebazaar_id" extra that AdviceClickListener passes as purchase's type
     * argument.
     */
    var cafebazaarIdText = ""
    private val TAG = "وام چی"


    /**
     * Uses the non-short-circuit and, so all five checks run and each empty field gets its error.
     * Focus ends on the last failing field in this order; for example, with description and title
     * both empty, title keeps focus.
     */
    internal fun validateForm() =
        checkRequired(
            findViewById(ViewIds.advice_desc_edit_text), findViewById(ViewIds.advice_desc_text_input)
        ) and
                checkRequired(
                    findViewById(ViewIds.advice_email_text), findViewById(ViewIds.advice_email_input)
                ) and
                checkRequired(
                    findViewById(ViewIds.advice_mobile_edit_text),
                    findViewById(ViewIds.advice_mobile_text_input)
                ) and
                checkRequired(
                    findViewById(ViewIds.flname_edit_text), findViewById(ViewIds.flname_text_input)
                ) and checkRequired(
            findViewById(ViewIds.title_edit_text), findViewById(ViewIds.title_text_input)
        )


    /**
     * Trims characters up to and including space from both ends with two indices: bool flips once
     * the first kept character is found, after which endIndex walks back. For "  ab ", startIndex
     * stops at 2 and endIndex goes from 4 to 3, giving "ab". For "   ", startIndex passes
     * endIndex, giving an empty string.
     */
    private fun checkRequired(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        val str2 = editText.text.toString()
        var startIndex = 0
        var bool = false
        var endIndex = str2.length - 1

        // strip leading and trailing whitespace/control characters
        while (startIndex <= endIndex) {
            if ((if (!bool) str2[startIndex] else str2[endIndex]) <= ' ') {
                if (!bool) {
                    startIndex++
                    continue
                }
                --endIndex
                continue
            } else if (!bool) {
                bool = true
                continue
            }

            break
        }

        val str4 = str2.subSequence(startIndex, endIndex + 1).toString()
        if (str4.length == 0) {
            val msg = getString(R.string.err_msg_required)
            textInputLayout.error = errorText(msg)
            editText.requestFocus()
            return false
        }

        // A non-blank field clears any earlier error on its layout.
        textInputLayout.isErrorEnabled = false
        return true
    }


    /**
     * Shows str as helper text in the app font; the Boolean result is always true.
     */
    private fun setHelperText(textInputLayout: TextInputLayout, str: String): Boolean {
        textInputLayout.helperText = errorText(str)
        return true
    }

    internal fun checkEmail(email: String
    ) = Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.[a-zA-Z.]{2,18}").matches(email)

    /**
     * Loads the font from assets on every call and spans it over the whole message, so error and
     * helper texts use that typeface.
     */
    internal fun errorText(str: String): Spannable {
        val createFromAsset = Typeface.createFromAsset(
            this.assets,
            "fonts/IRANSansMobile.ttf"
        )
        val calligraphyTypefaceSpan = CalligraphyTypefaceSpan(createFromAsset)
        val spannableString = SpannableString(str)
        spannableString.setSpan(calligraphyTypefaceSpan, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }


    /**
     * Reads "cafebazaar_id", "name" and "price" from the intent into fields and fills the header
     * texts. It then attaches a ThousandsSeparatorWatcher to each of the five inputs, sets helper
     * texts, pre-fills mobile with the stored user id when there is one, and wires the submit and
     * back clicks.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val sharedPref =
            PrefsManager.getPrefs(applicationContext, userDataPrefsName)
        cafebazaarId = intent.getStringExtra("cafebazaar_id")
        cafebazaarIdText = intent.getStringExtra("cafebazaar_id")
        title = intent.getStringExtra("name")
        price = intent.getStringExtra("price")
        findViewById<TextView>(ViewIds.txtdesc).text =
            "برای $title ، لطفا اطلاعات زیر را کامل کنید"
        findViewById<TextView>(ViewIds.txtTitleSubAdvice).text = title
        findViewById<TextView>(ViewIds.txtPriceSubAdvice).text = "$price"+" تومان "

        findViewById<TextInputEditText>(ViewIds.advice_mobile_edit_text).addTextChangedListener(
            ThousandsSeparatorWatcher(findViewById(ViewIds.advice_mobile_edit_text),
                findViewById(ViewIds.advice_mobile_text_input),
                false
            )
        )
        findViewById<TextInputEditText>(ViewIds.advice_email_text).addTextChangedListener(
            ThousandsSeparatorWatcher(
                findViewById(ViewIds.advice_email_text),
                findViewById(ViewIds.advice_email_input),
                false
            )
        )
        findViewById<TextInputEditText>(ViewIds.title_edit_text).addTextChangedListener(
            ThousandsSeparatorWatcher(
                findViewById(ViewIds.title_edit_text),
                findViewById(ViewIds.title_text_input),
                false
            )
        )
        findViewById<TextInputEditText>(ViewIds.flname_edit_text).addTextChangedListener(
            ThousandsSeparatorWatcher(
                findViewById(ViewIds.flname_edit_text),
                findViewById(ViewIds.flname_text_input),
                false
            )
        )
        findViewById<TextInputEditText>(ViewIds.advice_desc_edit_text).addTextChangedListener(
            ThousandsSeparatorWatcher(
                findViewById(ViewIds.advice_desc_edit_text),
                findViewById(ViewIds.advice_desc_text_input),
                false
            )
        )
        setHelperText(findViewById(ViewIds.advice_mobile_text_input), "لطفا یک شماره ۱۱ رقمی وارد نمایید")
        setHelperText(findViewById(ViewIds.title_text_input), "لطفا عنوان مشاوره را وارد نمایید")
        setHelperText(findViewById(ViewIds.flname_text_input), "لطفا نام و نام خانوادگی خود را وارد نمایید")
        setHelperText(findViewById(ViewIds.advice_email_input), "برای نمونه : user@mail.example")
        // Only a non-empty stored id overwrites the mobile field.
        if (PrefsManager.getUserId(sharedPref).length > 0) {
            findViewById<TextInputEditText>(ViewIds.advice_mobile_edit_text).setText(
                PrefsManager.getUserId(
                    sharedPref
                )
            )
        }
        // The listener reads price and cafebazaarIdText, so those fields must already be set
        // above.
        findViewById<RelativeLayout>(ViewIds.relSubAdvice).setOnClickListener(
            AdviceClickListener(this, sharedPref))
        findViewById<ImageView>(ViewIds.imgBackSubAdvice).setOnClickListener(
            SubAdviceBackClickListener(this)
        )
    }

    /**
     * Builds the injector with a ScreenFactory for this activity to fill presenter. It must run
     * before presenter is read in onCreate, or the lateinit access throws.
     */
    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()
            .inject(this)

    }

    /**
     * Disabling the clickable layout while loading keeps a second click from starting another
     * purchase; the spinner and the label swap visibility.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<RelativeLayout>(ViewIds.relSubAdvice)
                .isEnabled = false
            findViewById<SpinKitView>(ViewIds.spin_sub_advice)
                .visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.lblSubAdvice).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(ViewIds.relSubAdvice)
                .isEnabled = true
            findViewById<SpinKitView>(ViewIds.spin_sub_advice)
                .visibility = View.GONE
            findViewById<TextView>(ViewIds.lblSubAdvice).visibility = View.VISIBLE
        }
    }

    /**
     * Wraps the base context with ViewPump so its interceptors apply to the views this activity
     * inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Opens the given url externally; the callback passes the response's "url" here.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_advice)
        injectDependencies()
        // Attaching before initViews ensures the presenter's view is set before any click can call
        // purchase.
        presenter.attachView(this)
        ActivityHolder.activity = this
        initViews()
    }

    override fun onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance that has
        // already replaced it is kept.
        if (ActivityHolder.activity === this) ActivityHolder.activity = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resets loading on each return to the foreground, such as after the page opened by
        // openUrl, because the success path in AdviceCallback leaves loading on.
        this.setLoading(false)
    }

    /**
     * Static holder for the current instance; it is set in onCreate and cleared in onDestroy.
     */
    class ActivityHolder {
        companion object {
            @SuppressLint("StaticFieldLeak")
            var activity: Activity? = null
        }
    }
}
