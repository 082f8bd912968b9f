/*
 * A form screen for buying a subscription, configured by intent extras. setupFromIntent reads the
 * product type ("gbz_loan", "gbz_warranty" or "gbz_invest"), reveals the inputs for that type and
 * wires clicks to listener objects built with this activity. Ostan and city come back from
 * OstanCityActivity through onActivityResult, and the two warranty sets come back from the
 * adapters' callbacks. validateByType, reachable through checkValidFor, checks the fields for each
 * type and shows inline errors. onCreate must inflate the layout and inject the presenter before
 * attachView and setupFromIntent touch views or the presenter.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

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

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sub_notification_buy.*

class SubNotificationBuyActivity : AppCompatActivity(), SubNotificationBuyView, WarrantyAdapter.WarrantyListener, LoanWarrantyAdapter.OnWarrantyCheckedListener {
    // Called by the give-side adapter with the full current selection, not a delta; the stored set
    // replaces the old one and the error clears at once.
    override fun onWarrantyGivesChanged(selectedTitles: Set<String>) {
        selectedTitles.also { selectedWarrantyGives = it }
        txtErrorWarrantyGive.visibility = View.GONE
    }
    // Same contract as onWarrantyGivesChanged, for the warranty-type adapter; checkWarranty later
    // reads the set stored here.
    override fun onWarrantiesChanged(selectedTitles: Set<String>) {
        selectedTitles.also { selectedWarranties = it }
        txtErrorWarranty.visibility = View.GONE
    }
    @Inject
    lateinit var presenter: SubNotificationBuyPresenter
    private var ostanSelected = false
    private var citySelected = false
    // Public read-only so code outside can read the selection; only the adapter callbacks replace
    // it.
    var selectedWarranties: Set<String> = HashSet<String>()
        private set
    private var warrantyTypes: ArrayList<String>? = null
    private var warrantyGiveList: ArrayList<String>? = null
    var selectedWarrantyGives: Set<String> = HashSet<String>()
        private set
    private var title = ""
    private var productName = ""
    var productType = ""
        private set
    var price = ""
        private set
    // Name of the preferences file handed to PrefsManager; the saved user id prefills the mobile
    // field.
    private val prefsName = "User_data"
    private var cafebazaarId = ""
    // Holds the same extra as cafebazaarId but is readable from outside the class.
    var cafebazaarIdCopy = ""
        private set

    private val TAG = "وام چی"
    // Fails while txtOstan still equals the fixed literal, which onActivityResult replaces with
    // the chosen ostan; showing the error is a side effect of the check.
    private fun checkOstan():Boolean{
        return if (txtOstan.text == "انتخاب") {
            txtErrorOstan.text = "لطفا استان خود را انتخاب کنید"
            txtErrorOstan.visibility = View.VISIBLE
            false
        } else
            true
    }
    private fun checkCity():Boolean{
        return if (txtCity.text == "انتخاب") {
            txtErrorCity.text = "لطفا شهر خود را انتخاب کنید"
            txtErrorCity.visibility = View.VISIBLE
            false
        } else
            true
    }


    private fun checkWarranty():Boolean{
        return if (selectedWarranties.isEmpty()) {
            txtErrorWarranty.text = "نوع ضمانت را مشخص کنید"
            txtErrorWarranty.visibility = View.VISIBLE
            false
        } else
            true
    }

    private fun checkWarrantyGive():Boolean{
        return if (selectedWarrantyGives.isEmpty()) {
            txtErrorWarrantyGive.text = "ضمانت برای ارائه را مشخص کنید"
            txtErrorWarrantyGive.visibility = View.VISIBLE
            false
        } else
            true
    }

    @SuppressLint("SetTextI18n")
    private fun setupFromIntent() {
        // Loaded once here and also handed to SubmitClickListener, so both use the same
        // preferences file.
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)

        title = intent.getStringExtra("desc")
        // The !! makes a missing "key", "name" or "price" extra throw at startup rather than
        // later.
        productType = intent.getStringExtra("key")!!

        cafebazaarId = intent.getStringExtra("cafebazaar_id")
        cafebazaarIdCopy = intent.getStringExtra("cafebazaar_id")
        productName = intent.getStringExtra("name")!!
        price = intent.getStringExtra("price")!!

        txtPrice.text = "$price تومان "

        // Any other productType reveals no extra inputs, and validateByType then always returns
        // false for it.
        when(productType)
        {
            "gbz_loan"->{
                cost_text_input.visibility = View.VISIBLE
                // The watcher formats the cost with thousands separators as the user types, using
                // the input layout it is given.
                cost_edit_text.addTextChangedListener(ThousandsSeparatorWatcher(cost_edit_text, cost_text_input, true))
                setHelperMessage(cost_text_input, "فقط به عدد و تومان وارد شود")
            }
            "gbz_warranty"->{
                relWarrantyTyep.visibility = View.VISIBLE
                relWarrantyGive.visibility = View.VISIBLE
                var warrantiesGiveManager = SessionManager.guaranteeGiveTypes()
                // The activity is passed as the listener, so selections flow back through
                // onWarrantyGivesChanged and onWarrantiesChanged.
                val adapterGive = WarrantyAdapter(this,warrantiesGiveManager, this, warrantyGiveList)
                garanty_give_recycler.isFocusable = false
                garanty_give_recycler.layoutManager = GridLayoutManager(this,2)
                garanty_give_recycler.adapter = adapterGive
                var warrantiesManager = SessionManager.warrantyTypes()
                val adapter = LoanWarrantyAdapter(this,warrantiesManager, this, warrantyTypes)
                warranty_recyclerWarrantyType.isFocusable = false
                warranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this,2)
                warranty_recyclerWarrantyType.adapter = adapter
            }
            "gbz_invest"->{
                invest_cost_text_input.visibility = View.VISIBLE
                invest_cost_edit_text.addTextChangedListener(ThousandsSeparatorWatcher(invest_cost_edit_text, invest_cost_text_input, true))
                setHelperMessage(invest_cost_text_input, "فقط به عدد و تومان وارد شود")

            }
        }
        val displayTitle =  title
        txtTitleSubNotifBuy.text = displayTitle
        if (PrefsManager.getUserId(prefs).isNotEmpty()) {
            mobile_edit_text.setText(PrefsManager.getUserId(prefs))
        }
        relCityNotif.setOnClickListener(CityClickListener(this))
        relOstanNotif.setOnClickListener(SubNotificationBuyClickListener(this))
        relSubBuyNotification.setOnClickListener(SubmitClickListener(this, prefs))
        imgBackSubByNotif.setOnClickListener(SubNotificationBuyBackClickListener(this))
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build().inject(this)
    }
    // Disabling the submit row while loading means taps during a pending request do nothing;
    // onResume calls this with false so the button comes back after returning to the screen.
    override fun setLoading(loading: Boolean) {
        if (loading) {
            spin_Sub_Notif.visibility = View.VISIBLE
            lblBuy.visibility = View.GONE
            relSubBuyNotification.isEnabled = false
        } else {
            spin_Sub_Notif.visibility = View.GONE
            lblBuy.visibility = View.VISIBLE
            relSubBuyNotification.isEnabled = true
        }
    }
    override fun showOstanList() {
        val ichild = Intent(this, OstanCityActivity::class.java)
        ichild.putExtra("state", "ostan")
        // Request code 10 goes with state "ostan"; onActivityResult branches on result code 10 to
        // read the "ostan" extra.
        startActivityForResult(ichild, 10)
    }

    private fun validateRequired(v: EditText, til: TextInputLayout): Boolean {
        // Trimming every char up to ' ' drops control chars as well as spaces, so a field of only
        // whitespace counts as empty.
        val value = v.text.toString().trim { it <= ' ' }
        if (value.isEmpty()) {
            val message = getString(R.string.err_msg_required)
            til.error = createPersianSpannable(message)
            v.requestFocus()
            return false
        }
        // Turning the error off clears an error shown by an earlier failed submit.
        til.isErrorEnabled = false
        return true
    }
    private fun setHelperMessage(til: TextInputLayout, message: String): Boolean {
        til.helperText = createPersianSpannable(message)
        return true
    }

    // Uses Kotlin's infix Boolean and, which evaluates both sides, so every check runs and every
    // error shows at once. For "gbz_warranty" with an empty mobile field and no warranty chosen,
    // ok goes true, then false at validateRequired, and checkWarranty and checkWarrantyGive still
    // run and show their errors.
    private fun validateByType(type: String): Boolean {
        var ok = true
        when (type) {
            "gbz_loan" -> {
                ok = ok and checkOstan() and checkCity()
                        ok = ok and validateRequired(mobile_edit_text, mobile_text_input)
                ok = ok and validateRequired(cost_edit_text, cost_text_input)
            }
            "gbz_warranty" -> {
                ok = ok and checkCity() and checkOstan()
                        ok = ok and validateRequired(mobile_edit_text, mobile_text_input)
                ok = ok and checkWarranty()
                ok = ok and checkWarrantyGive()
            }
            "gbz_invest" -> {
                ok = ok and checkCity() and checkOstan()
                        ok = ok and validateRequired(mobile_edit_text, mobile_text_input)
            }
            else -> {
                ok = false
            }
        }
        return ok
    }
    private fun createPersianSpannable(text: String): Spannable{
        // The typeface is loaded from assets on every call, and the span covers the whole text.
        val typeface = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val span = CalligraphyTypefaceSpan(typeface)
        val s = SpannableString(text)
        s.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    override fun showCityList() {
        val ichild = Intent(this, OstanCityActivity::class.java)
        ichild.putExtra("state", "city")
        // Sends the current ostan text so the picker can narrow the city list.
        ichild.putExtra("text_search", txtOstan.text)
        startActivityForResult(ichild, 20)
    }

    override fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 10 fills the ostan and also hides the city error; 20 fills the city only.
        // data!! throws if either code comes back without an intent.
        if (resultCode == 10) {
            txtOstan.text = data!!.getStringExtra("ostan")
            ostanSelected = true
            txtErrorCity.visibility = View.INVISIBLE
            txtErrorOstan.visibility = View.INVISIBLE
        }
        if (resultCode == 20) {
            txtCity.text = data!!.getStringExtra("city")
            txtErrorCity.visibility = View.INVISIBLE
            citySelected = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_notification_buy)
        injectDependencies()
        presenter.attachView(this)
        // A static reference to the live instance, read through ActivityHolder.
        ActivityHolder.currentActivity = this@SubNotificationBuyActivity
        setupFromIntent()
    }

    override fun onDestroy() {
        // Identity check, so a newer instance already registered is not cleared when an older one
        // is destroyed.
        if (ActivityHolder.currentActivity === this) ActivityHolder.currentActivity = null
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        setLoading(false)
    }

    class ActivityHolder {
        companion object {
            @SuppressLint("StaticFieldLeak")
            var currentActivity: Activity? = null
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // ViewPump wrapping lets the Calligraphy library apply its fonts to views inflated in this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    companion object {
        // decides the validation rules for each product type
        fun checkValidFor(activity: SubNotificationBuyActivity, type: String): Boolean {
            // Exposes the private validateByType to callers outside the class, which pass the
            // activity and the product type.
            return activity.validateByType(type)
        }
    }
}
