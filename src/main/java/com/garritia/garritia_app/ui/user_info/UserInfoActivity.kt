/*
 * Collects an ad's title, mobile, email, ostan and city, prefills them from an AdItem in the
 * launching intent or from stored preferences, and then hands them to PostActivity. onCreate
 * inflates the layout, injects and attaches the presenter, and then calls readIntentAndPrefill,
 * which fills the fields and wires the click listeners. The ostanSelected and citySelected flags
 * start false. They become true when an existing ad is loaded or when OstanCityActivity returns a
 * choice through onActivityResult, and validateForm reads them. A result code of 5 from any child
 * closes this screen with the same code.
 */
package com.garritia.garritia_app.ui.user_info

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity
import com.garritia.garritia_app.ui.post.PostActivity
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

class UserInfoActivity : AppCompatActivity(), UserInfoView {

    /**
     * Null when a new ad is being created; otherwise the ad being edited, which is also passed on
     * to PostActivity unchanged.
     */
    private var selectedAd: AdItem? = null
    private var adType = ""
    private var ostanSelected = false
    private var citySelected = false
    /**
     * Preferences file name that readIntentAndPrefill uses to look up the stored user id.
     */
    private val prefsName = "User_data"

    private val pendingItems = mutableListOf<String>()

    @Inject
    lateinit var presenter: UserInfoPresenter

    private fun setupPresenter() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()
            .inject(this)
    }

    private fun validateForm(): Boolean {
        // Each check is joined with the infix `and`, not `&&`, so every check runs even after one
        // fails. All errors show at once, and focus ends on the last empty required field. For
        // example, with title and mobile both empty and no city picked, the result is false, focus
        // lands on mobile, and the city and ostan labels both appear.
        var valid = validateRequiredField(
            findViewById(R.id.title_edit_text),
            findViewById(R.id.title_text_input)
        )
        valid = valid and
                validateRequiredField(
                    findViewById(R.id.mobile_edit_text),
                    findViewById(R.id.mobile_text_input)
                )
        valid = valid and validateCity()
        valid = valid and validateOstan()
        return valid
    }

    private fun validateRequiredField(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        // The trim drops spaces and control characters, so input of only blanks such as "   "
        // counts as empty.
        val trim = editText.text.toString().trim { it <= ' ' }
        if (trim.isEmpty()) {
            textInputLayout.error = createErrorSpan(getString(R.string.err_msg_required))
            editText.requestFocus()
            return false
        }
        // Clears any earlier error once the field is non-empty.
        textInputLayout.isErrorEnabled = false
        return true
    }

    private fun setHelperMessage(textInputLayout: TextInputLayout, message: String): Boolean {
        textInputLayout.helperText = createErrorSpan(message)
        return true
    }

    private fun createErrorSpan(message: String): Spannable {
        // Loads the font from assets again on every call.
        val typeface = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val calligraphyTypefaceSpan = CalligraphyTypefaceSpan(typeface)
        val spannable = SpannableString(message)
        // Exclusive at both ends, so text typed at either edge does not inherit
        // the typeface.
        spannable.setSpan(calligraphyTypefaceSpan, 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun validateCity(): Boolean {
        // Only the flag is checked, not the label text, so prefilled text passes only because
        // loading an ad sets this flag.
        if (citySelected) return true
        findViewById<TextView>(R.id.lblErrorCity).visibility = View.VISIBLE
        findViewById<TextView>(R.id.lblErrorCity).text = "لطفا شهر خود را انتخاب کنید"
        return false
    }

    private fun validateOstan(): Boolean {
        if (ostanSelected) return true
        findViewById<TextView>(R.id.lblErrorOstan).visibility = View.VISIBLE
        findViewById<TextView>(R.id.lblErrorOstan).text = "لطفا استان خود را انتخاب کنید"
        return false
    }

    private fun readIntentAndPrefill() {
        // The safe cast yields null for a missing extra or one of another type, and either leads
        // to the new-ad branch.
        selectedAd = intent.getSerializableExtra("item") as? AdItem
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        // The stored id goes into the mobile field first. When an ad is loaded below, its phone
        // number overwrites it.
        if (PrefsManager.getUserId(prefs).isNotEmpty()) {
            findViewById<TextInputEditText>(R.id.mobile_edit_text).setText(PrefsManager.getUserId(prefs))
        }
        if (selectedAd != null) {
            adType = selectedAd!!.type.toString()
            findViewById<TextInputEditText>(R.id.title_edit_text).setText(selectedAd!!.title)
            findViewById<TextView>(R.id.txtCity).text = selectedAd!!.city
            findViewById<TextView>(R.id.txtOstan).text = selectedAd!!.state
            findViewById<TextInputEditText>(R.id.mobile_edit_text).setText(selectedAd!!.phoneNumber)
            if (selectedAd!!.email != null) {
                findViewById<TextInputEditText>(R.id.email_edit_text).setText(selectedAd!!.email)
            }
            // An existing ad already carries an ostan and a city, so validation must not ask for a
            // new pick.
            ostanSelected = true
            citySelected = true
        } else {
            // Without an "item" AdItem, the intent must carry a "type" string; otherwise the `!!`
            // throws a NullPointerException.
            adType = intent.getStringExtra("type")!!
        }
        findViewById<TextInputEditText>(R.id.title_edit_text)
            .addTextChangedListener(
                ThousandsSeparatorWatcher(
                    findViewById(R.id.title_edit_text),
                    findViewById(R.id.title_text_input),
                    false
                )
            )
        findViewById<TextInputEditText>(R.id.mobile_edit_text)
            .addTextChangedListener(
                ThousandsSeparatorWatcher(
                    findViewById(R.id.mobile_edit_text),
                    findViewById(R.id.mobile_text_input),
                    false
                )
            )
        setHelperMessage(findViewById(R.id.title_text_input), "عنوان میبایست نشان دهنده کلیت آگهی باشد.")
        setHelperMessage(
            findViewById(R.id.mobile_text_input),
            "لطفا یک شماره ۱۱ رقمی وارد نمایید"
        )
        setHelperMessage(findViewById(R.id.email_text_input), "برای نمونه : name@mail.example")
        findViewById<Button>(R.id.btnNext).setOnClickListener(NextClickListener(this))
        findViewById<RelativeLayout>(R.id.relCity).setOnClickListener(CityClickListener(this))
        findViewById<RelativeLayout>(R.id.relOstan).setOnClickListener(OstanClickListener(this))
        findViewById<ImageView>(R.id.imgBackUserInfo).setOnClickListener(BackClickListener(this))
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets the calligraphy spans and fonts from ViewPump apply to
        // views inflated in this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun openOstanPicker() {
        val intent = Intent(this@UserInfoActivity, OstanCityActivity::class.java)
        intent.putExtra("state", "ostan")
        startActivityForResult(intent, 10)
    }

    override fun openCityPicker() {
        val intent = Intent(this@UserInfoActivity, OstanCityActivity::class.java)
        intent.putExtra("state", "city")
        // Sends the ostan text currently shown so the picker can use it as its search text.
        intent.putExtra("text_search", findViewById<TextView>(R.id.txtOstan).text.toString())
        startActivityForResult(intent, 20)
    }

    fun showSelectOstanSnackbar() {
        val snackbar = Snackbar.make(
            findViewById<View>(R.id.relPost),
            " ابتدا  استان  خود را انتخاب کنید",
            Snackbar.LENGTH_LONG
        )
        // Forces right-to-left layout on the snackbar to suit the right-to-left message.
        ViewCompat.setLayoutDirection(snackbar.view, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()
    }

    override fun openPostActivity() {
        val intent = Intent(this@UserInfoActivity, PostActivity::class.java)
        intent.putExtra("type", adType)
        intent.putExtra("title", findViewById<TextInputEditText>(R.id.title_edit_text).text.toString())
        intent.putExtra("email", findViewById<TextInputEditText>(R.id.email_edit_text).text.toString())
        intent.putExtra("mobile", findViewById<TextInputEditText>(R.id.mobile_edit_text).text.toString())
        intent.putExtra("city", findViewById<TextView>(R.id.txtCity).text.toString())
        intent.putExtra("state", findViewById<TextView>(R.id.txtOstan).text.toString())
        intent.putExtra("item", selectedAd)
        // If PostActivity ends with result code 5, onActivityResult closes this screen too.
        startActivityForResult(intent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches key on resultCode, not requestCode. Code 5 propagates a finished post
        // upward, and 10 and 20 carry the picker's chosen ostan or city.
        if (resultCode == 5) {
            setResult(5)
            finish()
        }
        if (resultCode == 10) {
            // Result codes 10 and 20 are assumed to come with data; a null data intent throws
            // here.
            findViewById<TextView>(R.id.txtOstan).text = data!!.getStringExtra("ostan")
            findViewById<TextView>(R.id.lblErrorOstan).visibility = View.INVISIBLE
            ostanSelected = true
        }
        if (resultCode == 20) {
            findViewById<TextView>(R.id.txtCity).text = data!!.getStringExtra("city")
            findViewById<TextView>(R.id.lblErrorCity).visibility = View.INVISIBLE
            citySelected = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before readIntentAndPrefill, because every findViewById call
        // depends on it.
        setContentView(R.layout.activity_user_info)
        // Injection fills the lateinit presenter and must run before attachView, or access throws
        // UninitializedPropertyAccessException.
        setupPresenter()
        presenter.attachView(this)
        readIntentAndPrefill()
    }

    companion object {
        /**
         * Exposes the private validateForm to code holding an instance, such as the click
         * listeners built with this activity.
         */
        fun isValid(activity: UserInfoActivity): Boolean {
            return activity.validateForm()
        }
    }
}
