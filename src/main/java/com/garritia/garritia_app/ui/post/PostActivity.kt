/*
 * Builds and submits the form for one of six ad kinds, either blank or prefilled from an AdItem
 * passed in for editing. onCreate injects the presenter, attaches this view and calls initViews.
 * initViews reads the ad kind and the user details from the launching intent, shows and fills only
 * the matching section, and hands the send row to PostSubmitListener. Validation sits in private
 * validate* methods reached through the companion object, while guarantee picks arrive from the
 * grid adapters through the set*Guarantees callbacks and are kept in two sets. The presenter
 * answers through the PostView callbacks: success opens AuthPostActivity, clearItems opens
 * AuthActivity and its OK result resubmits the form, and result code 5 from a child closes this
 * screen with the same code.
 */
package com.garritia.garritia_app.ui.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.auth_post.AuthPostActivity
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.ThousandsSeparatorWatcher

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import kotlinx.android.synthetic.main.activity_post.*

class PostActivity : AppCompatActivity(),
    PostView,
    GivenWarrantyAdapter.SelectionListener,
    WarrantyAdapter.GuaranteeGiveListener {

    // Filled by injectDependencies; it is lateinit, so onCreate must run the injection before
    // attachView or any other use, or access throws.
    lateinit var presenter: PostPresenter

    // Non-null only when an existing ad is being edited. It prefills the fields in each setup
    // method and makes onActivityResult resubmit through PostSubmitListener, whatever the ad kind.
    var post: AdItem? = null
        private set

    // Selects which setup method runs and which presenter call onActivityResult makes. When
    // editing it comes from post.type and the "type" extra is ignored.
    var postType = ""
        private set
    // Title, contact and location come unchanged from the launching intent. They are passed as is
    // to every presenter call in onActivityResult and are never edited on this screen.
    private var title = ""
    var email = ""
        private set

    var mobile = ""
        private set
    var city = ""
        private set
    var state = ""
        private set
    // Public and writable. It starts equal to the literal that setupLoan maps to rbtnLoanInput, so
    // validatePaymentType's price-type rules apply until it is changed.
    var paymentType = "فروش"
    // Empty means no price type has been picked, and validatePaymentType then fails. The value
    // "price" additionally requires price_edit_text to be filled.
    var paymentPriceType = ""
    // Each of these sets is replaced as a whole, never merged, by setGivenGuarantees and
    // setRequiredGuarantees. The validators only test whether they are empty.
    private var guaranteeGiven: Set<String> = HashSet()
    private var guaranteeRequired: Set<String> = HashSet()

    // Name of the preferences file that PrefsManager reads the token from before each
    // resubmission; the companion exposes it through getPrefsName.
    private val prefsName = "User_data"

    // Read-only views of the private state, for code outside this class.
    val postTitle: String get() = title
    val givenGuarantees: Set<String> get() = guaranteeGiven
    val requiredGuarantees: Set<String> get() = guaranteeRequired

    // Success callback carrying the new ad's id. It opens AuthPostActivity under request code 5;
    // if that screen returns result code 5, onActivityResult closes this one too.
    override fun showMessage(postId: String) {
        hideLoading()
        val intent = Intent(this, AuthPostActivity::class.java)
        intent.putExtra("post_id", postId)
        startActivityForResult(intent, 5)
    }

    // Loading is hidden first so the send row is enabled again and the user can retry after
    // reading the message.
    override fun showError(message: String) {
        hideLoading()
        val snackBar = Snackbar.make(
            relRoot,
            message,
            Snackbar.LENGTH_LONG
        )
        // The snackbar layout is forced right-to-left so it matches the right-to-left message
        // strings used throughout this screen.
        ViewCompat.setLayoutDirection(snackBar.view, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackBar.show()
    }

    // Builds an injector around a ScreenFactory for this activity and injects into it, which sets
    // the lateinit presenter.
    private fun injectDependencies() {
        val injector = ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()
        injector.inject(this)
    }

    // Reads the intent, fills exactly one form section and wires the back and send controls. It
    // uses synthetic view references, so it must run after setContentView.
    private fun initViews() {
        imgBackPost.setOnClickListener(PostBackClickListener(this))
        // The as? cast turns a missing or differently typed extra into null, which means a new ad
        // rather than an edit.
        post = intent.getSerializableExtra("item") as? AdItem
        postType = if (post != null) post!!.type.toString() else intent.getStringExtra("type")
        title = intent.getStringExtra("title")
        email = intent.getStringExtra("email")
        mobile = intent.getStringExtra("mobile")
        city = intent.getStringExtra("city")
        state = intent.getStringExtra("state")
        // At most one section is made visible. Any other postType leaves every section hidden, but
        // the send row is still wired below.
        if (postType == "loan") setupLoan()
        else if (postType == "request_loan") setupRequestLoan()
        else if (postType == "warranty") setupWarranty()
        else if (postType == "requests_warranty") setupRequestWarranty()
        else if (postType == "investor") setupInvestor()
        else if (postType == "requests_investment") setupRequestInvestment()
        relSend.setOnClickListener(PostSubmitListener(this))
    }

    // Fills the warranty-offer section: one description field plus two guarantee grids, prefilled
    // from the edited ad when there is one.
    private fun setupWarranty() {
        txtTitle.text = " ثبت آگهی ضمانت"

        val warrantyGiven = post?.warrantyGiveType

        // An empty list is turned into null before it reaches the adapter, so the adapter sees
        // null both when there is no ad and when the ad lists nothing.
        val warrantyGivingList = if (warrantyGiven.isNullOrEmpty()) null else post?.warrantyGiveType
        val warrantyList = post?.warrantyType
        if (!post?.desc.isNullOrEmpty()) warranty_desc_edit_text.setText(post?.desc!!)
        // Each grid pairs a SessionManager type list with the ad's stored picks as preselection,
        // and reports changes back through this activity as listener.
        val guaranteeAdapter = WarrantyAdapter(this, SessionManager.guaranteeGiveTypes(), this, warrantyList)
        // The grids are made unfocusable so they are not focus targets themselves; validateField
        // moves focus to text fields only.
        garanty_give_recycler.isFocusable = false
        garanty_give_recycler.layoutManager = GridLayoutManager(this, 2)
        garanty_give_recycler.adapter = guaranteeAdapter
        val adapter = GivenWarrantyAdapter(this, SessionManager.warrantyTypes(), this, warrantyGivingList)
        warranty_recyclerWarrantyType.isFocusable = false
        warranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        warranty_recyclerWarrantyType.adapter = adapter
        // false is passed for every text field. true is passed only for money amounts (cost,
        // price, requested and min/max investment).
        warranty_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                warranty_desc_edit_text,
                warranty_desc_text_input,
                false
            )
        )
        setHelperMessage(
            warranty_desc_text_input,
            "توضیحات هر چه قدر کاملتر باشد ، فهم آن برای مخاطب راحت تر خواهد شد و احتمال تماس با آگهی شما افزایش می یابد."
        )
        warranyView.visibility = View.VISIBLE
    }

    // Fills the loan-offer section: amount, profit, repayment, description, the two-option loan
    // type and the price-type spinner.
    private fun setupLoan() {
        txtTitle.text = " ثبت آگهی فروش وام"
        loan_post.visibility = View.VISIBLE
        // The prompt sits at index 0, so resource entries start at index 1. The fixed setSelection
        // indices below depend on that offset and on the order of the resource array.
        val priceTypes = resources.getStringArray(R.array.loan_price_type_array)
        val priceTypeList = ArrayList<String>()
        priceTypeList.add("لطفا نوع قیمت را مشخص کنید")
        priceTypeList.addAll(priceTypes)
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, priceTypeList)
        payment_type_spinner.adapter = adapter
        if (!post?.cost.isNullOrEmpty()) {
            // Stored amounts carry thousands separators and a currency word; both are removed so
            // the field starts with digits only, e.g. "1,500,000" followed by the word becomes
            // "1500000".
            cost_edit_text.setText(post?.cost?.replace(",", "")?.replace("تومان", "")?.trim())
        }
        // A stored price also unhides the price field, which is otherwise left hidden.
        if (!post?.typeSellCost.isNullOrEmpty()) {
            price_edit_text.setText(post?.typeSellCost?.replace(",", "")?.replace("تومان", "")?.trim())
            price_text_input.visibility = View.VISIBLE
        }
        rbtnLoanType.setOnCheckedChangeListener(LoanTypeCheckListener(this))
        // Only the exact literal selects rbtnLoanInput; any other non-empty typeSell checks
        // rbtnLoanParticipatory.
        if (!post?.typeSell.isNullOrEmpty()) {
            val radioBtn = when (post?.typeSell) {
                "فروش" -> rbtnLoanInput
                else -> rbtnLoanParticipatory
            }
            radioBtn.isChecked = true
        }
        if (!post?.typeSellCost.isNullOrEmpty()) {
            // typeSellCost is matched against four fixed labels. Any other non-empty value, such
            // as a numeric price, falls through to index 1.
            when (post?.typeSellCost) {
                "فروش به بالاترین پیشنهاد" -> payment_type_spinner.setSelection(4)
                "تماس بگیرید" -> payment_type_spinner.setSelection(3)
                "رایگان" -> payment_type_spinner.setSelection(5)
                "توافقی" -> payment_type_spinner.setSelection(2)
                else -> payment_type_spinner.setSelection(1)
            }
        }
        // Unit words are stripped so only the number is left, e.g. a stored profit of "12" plus
        // the percent word becomes "12"; repayment loses its month word the same way.
        if (!post?.profit.isNullOrEmpty()) profit_edit_text.setText(post?.profit?.replace("درصد", "")?.trim())
        if (!post?.refund.isNullOrEmpty()) bazpardakht_edit_text.setText(post?.refund?.replace("ماه", "")?.trim())
        if (!post?.desc.isNullOrEmpty()) loan_desc_edit_text.setText(post?.desc!!)

        cost_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                cost_edit_text,
                cost_text_input,
                true
            )
        )
        price_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                price_edit_text,
                price_text_input,
                true
            )
        )
        profit_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                profit_edit_text,
                profit_text_input,
                false
            )
        )
        bazpardakht_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                bazpardakht_edit_text,
                bazpardakht_text_input,
                false
            )
        )
        loan_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                loan_desc_edit_text,
                loan_desc_text_input,
                false
            )
        )
        setHelperMessage(cost_text_input, "فقط به عدد و تومان وارد شود")
        setHelperMessage(profit_text_input, "فقط عدد وارد شود.(درصد)")
        setHelperMessage(bazpardakht_text_input, "فقط عدد وارد شود.(تعداد ماه)")
        setHelperMessage(
            loan_desc_text_input,
            "توضیحات هر چه قدر کاملتر باشد ، فهم آن برای مخاطب راحت تر خواهد شد و احتمال تماس با آگهی شما افزایش می یابد."
        )

        // The spinner listener is attached only after the prefilled selection has been made.
        payment_type_spinner?.onItemSelectedListener = PaymentSpinnerListener(this)
    }

    // Fills the loan-request section with the same strip-and-prefill pattern as setupLoan, but
    // without a price type; the offered guarantees come from the grid instead.
    private fun setupRequestLoan() {
        txtTitle.text = " ثبت آگهی درخواست وام"

        // An empty warrantyGive list is passed as null, as in setupWarranty.
        val warrantyList =
            if (!post?.warrantyGive.isNullOrEmpty()) post?.warrantyGive else null

        if (!post?.cost.isNullOrEmpty()) {
            req_price_edit_text.setText(
                post?.cost?.replace(",", "")?.replace("تومان", "")?.trim()
            )
        }
        if (!post?.profit.isNullOrEmpty()) {
            req_profit_edit_text.setText(
                post?.profit?.replace("درصد", "")?.trim()
            )
        }
        if (!post?.refund.isNullOrEmpty()) {
            req_bazpardakht_edit_text.setText(
                post?.refund?.replace("ماه", "")?.trim()
            )
        }

        if (!post?.desc.isNullOrEmpty()) req_loan_desc_edit_text.setText(post?.desc!!)
        req_price_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_price_edit_text,
                req_price_text_input,
                true
            )
        )
        req_profit_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_profit_edit_text,
                req_profit_text_input,
                false
            )
        )
        req_bazpardakht_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_bazpardakht_edit_text,
                req_bazpardakht_text_input,
                false
            )
        )
        req_loan_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_loan_desc_edit_text,
                req_loan_desc_text_input,
                false
            )
        )
        setHelperMessage(req_price_text_input, "فقط به عدد و تومان وارد شود")
        setHelperMessage(req_profit_text_input, "فقط عدد وارد شود.(درصد)")
        setHelperMessage(req_bazpardakht_text_input, "فقط عدد وارد شود.(تعداد ماه)")
        setHelperMessage(
            req_loan_desc_text_input,
            "توضیحات هر چه قدر کاملتر باشد ، فهم آن برای مخاطب راحت تر خواهد شد و احتمال تماس با آگهی شما افزایش می یابد."
        )
        this.reqLoanView.visibility = View.VISIBLE
        // Selections in this grid reach guaranteeGiven through setGivenGuarantees, which
        // validateRequestLoan then requires to be non-empty.
        val adapter = GivenWarrantyAdapter(this, SessionManager.requestWarrantyTypes(), this, warrantyList)
        recyclerWarrantyType.isFocusable = false
        recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        recyclerWarrantyType.adapter = adapter
    }

    // Fills the warranty-request section. Bank, loan type and profit are copied as stored, with no
    // suffix stripping.
    private fun setupRequestWarranty() {
        txtTitle.text = " ثبت آگهی درخواست ضمانت"
        if (!post?.bank.isNullOrEmpty()) bank_autoComplete.setText(post?.bank)
        if (!post?.loanType.isNullOrEmpty()) loan_type_edit_text.setText(post?.loanType!!)
        if (!post?.desc.isNullOrEmpty()) req_warranty_desc_edit_text.setText(post?.desc!!)
        if (!post?.loanProfit.isNullOrEmpty()) req_warranty_profit_edit_text.setText(post?.loanProfit!!)
        val warrantyWantTypeList = post?.warrantyTypeWant

        bank_autoComplete.addTextChangedListener(
            ThousandsSeparatorWatcher(
                bank_autoComplete,
                bank_text_input,
                false
            )
        )
        loan_type_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                loan_type_edit_text,
                loan_type_text_input,
                false
            )
        )
        req_warranty_profit_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_warranty_profit_edit_text,
                req_warranty_profit_text_input,
                false
            )
        )
        req_warranty_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_warranty_desc_edit_text,
                req_warranty_desc_text_input,
                false
            )
        )
        setHelperMessage(bank_text_input, "لطفا بانک عامل را مشخص کنید")
        setHelperMessage(loan_type_text_input, "لطفا نوع وام را مشخص کنید.(قرض الحسنه و ...)")
        setHelperMessage(req_warranty_profit_text_input, "فقط عدد وارد شود.(درصد)")
        setHelperMessage(
            req_warranty_desc_text_input,
            "توضیحات هر چه قدر کاملتر باشد ، فهم آن برای مخاطب راحت تر خواهد شد و احتمال تماس با آگهی شما افزایش می یابد."
        )


        //AutoCompleteTextView
        val banks = resources.getStringArray(R.array.bank)
        // Suggestions come from R.array.bank, but free text is still accepted; validation only
        // checks that the field is not empty.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, banks)
        bank_autoComplete.setAdapter(adapter)

        this.reqWarrantyView.visibility = View.VISIBLE
        val adapterReqWarranty = GivenWarrantyAdapter(
            this,
            SessionManager.requestWarrantyTypes(), this, warrantyWantTypeList
        )
        req_warranty_recyclerWarrantyType.isFocusable = false
        req_warranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        req_warranty_recyclerWarrantyType.adapter = adapterReqWarranty
    }

    // Fills the investment-request section: requested amount, business and description, plus a
    // guarantee grid built from investmentWarrantyTypes.
    private fun setupRequestInvestment() {
        txtTitle.text = " ثبت آگهی درخواست سرمایه"
        if (!post?.amountWant.isNullOrEmpty()) {
            req_invest_edit_text.setText(
                post?.amountWant?.replace(
                    ",",
                    ""
                )?.replace("تومان", "")?.trim()
            )
        }
        if (!post?.business.isNullOrEmpty()) job_edit_text.setText(post?.business!!)
        if (!post?.desc.isNullOrEmpty()) req_invest_desc_edit_text.setText(post?.desc!!)

        // The ad's warrantyType list is passed as is, so an empty list reaches the adapter
        // unchanged rather than as null.
        val warrantyWantTypeList = post?.warrantyType

        req_invest_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_invest_edit_text,
                req_invest_text_input,
                true
            )
        )
        req_invest_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                req_invest_desc_edit_text,
                req_invest_desc_text_input,
                false
            )
        )
        job_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                job_edit_text,
                job_text_input,
                false
            )
        )
        investor_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                investor_desc_edit_text,
                investor_desc_text_input,
                false
            )
        )
        setHelperMessage(req_invest_text_input, "فقط به عدد و تومان وارد شود")
        setHelperMessage(
            req_invest_desc_text_input,
            "توضیحات هر چه قدر کاملتر باشد ، فهم آن برای مخاطب راحت تر خواهد شد و احتمال تماس با آگهی شما افزایش می یابد."
        )
        this.reqInvestorView.visibility = View.VISIBLE
        val adapterReqWarranty = GivenWarrantyAdapter(
            this,
            SessionManager.investmentWarrantyTypes(), this, warrantyWantTypeList
        )
        req_invest_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        req_invest_recyclerWarrantyType.adapter = adapterReqWarranty
    }

    // Fills the investor section: minimum and maximum amounts with separators stripped, plus a
    // description. This is the only kind with no guarantee grid.
    private fun setupInvestor() {
        txtTitle.text = " ثبت آگهی سرمایه"
        if (!post?.minInvest.isNullOrEmpty()) {
            min_invest_edit_text.setText(
                post?.minInvest?.replace(",", "")?.replace("تومان", "")?.trim()
            )
        }
        if (!post?.maxInvest.isNullOrEmpty()) {
            max_invest_edit_text.setText(
                post?.maxInvest?.replace(",", "")?.replace("تومان", "")?.trim()
            )
        }
        if (!post?.desc.isNullOrEmpty()) investor_desc_edit_text.setText(post?.desc!!)
        min_invest_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                min_invest_edit_text,
                min_invest_text_input,
                true
            )
        )
        max_invest_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                max_invest_edit_text,
                max_invest_text_input,
                true
            )
        )
        investor_desc_edit_text.addTextChangedListener(
            ThousandsSeparatorWatcher(
                investor_desc_edit_text,
                investor_desc_text_input,
                false
            )
        )
        setHelperMessage(min_invest_text_input, "فقط به عدد و تومان وارد شود")
        setHelperMessage(max_invest_text_input, "فقط به عدد و تومان وارد شود")
        setHelperMessage(
            investor_desc_text_input,
            "توضیحات هر چه قدر کاملتر باشد ، فهم آن برای مخاطب راحت تر خواهد شد و احتمال تماس با آگهی شما افزایش می یابد."
        )
        investorView.visibility = View.VISIBLE
    }

    // Unlike the other validators, this one returns at the first failure, so each tap reports at
    // most one problem. For example, an empty description stops before either guarantee snackbar
    // can appear.
    private fun validateWarranty(): Boolean {
        if (!validateField(warranty_desc_edit_text, warranty_desc_text_input)) return false
        if (!validateRequiredTypes()) return false
        if (!validateGivenGuarantee()) return false
        return true
    }

    // every check runs so that all field errors are shown at once
    private fun validateRequestWarranty(): Boolean {
        return validateField(bank_autoComplete, bank_text_input) and
                validateField(loan_type_edit_text, loan_type_text_input) and
                validateField(req_warranty_profit_edit_text, req_warranty_profit_text_input) and
                validateField(req_warranty_desc_edit_text, req_warranty_desc_text_input) and
                validateGivenGuarantee()
    }

    // Shows a snackbar rather than a field error, because the choice is made in a grid and not in
    // a text field.
    private fun validateRequiredTypes(): Boolean {
        if (guaranteeRequired.isEmpty()) {
            showError("نوع ضمانت را مشخص کنید")
            return false
        }
        return true
    }

    // Uses the non-short-circuit and, so all five checks run. If price and description are both
    // empty, each gets an error, and focus ends on the description because it is the last field to
    // call requestFocus.
    private fun validateRequestLoan(): Boolean {
        return validateField(req_price_edit_text, req_price_text_input) and
                validateField(req_profit_edit_text, req_profit_text_input) and
                validateField(req_bazpardakht_edit_text, req_bazpardakht_text_input) and
                validateField(req_loan_desc_edit_text, req_loan_desc_text_input) and
                validateGivenGuarantee()
    }

    // The order decides where focus lands: with every field empty, max, then min, then description
    // each take focus, and the description keeps it.
    private fun validateInvestor(): Boolean {
        return validateField(max_invest_edit_text, max_invest_text_input) and
                validateField(min_invest_edit_text, min_invest_text_input) and
                validateField(investor_desc_edit_text, investor_desc_text_input)
    }

    // validatePaymentType runs last, so when it fails on the price field that field ends up with
    // focus over any earlier failed one.
    private fun validateLoan(): Boolean {
        return validateField(cost_edit_text, cost_text_input) and
                validateField(profit_edit_text, profit_text_input) and
                validateField(bazpardakht_edit_text, bazpardakht_text_input) and
                validateField(loan_desc_edit_text, loan_desc_text_input) and
                validatePaymentType()
    }

    // Applies only while paymentType equals the initial literal; any other value passes without
    // checks.
    private fun validatePaymentType(): Boolean {
        if (paymentType == "فروش") {
            if (paymentPriceType.isEmpty() || paymentPriceType == "") {
                // An unchosen price type is shown through a separate label rather than a layout
                // error, because a spinner has no TextInputLayout.
                val lbl = findViewById<TextView>(R.id.lbl_Payment_type_Erorr)
                lbl.visibility = View.VISIBLE
                return false
            }
            if (paymentPriceType == "price") {
                // text!! assumes the field always has an Editable. A whitespace-only price counts
                // as missing.
                if (price_edit_text.text!!.trim().isEmpty()) {
                    val msg = getString(R.string.err_msg_required)
                    price_text_input.error = buildFontSpan(msg)
                    price_text_input.requestFocus()
                    return false
                }
            }
        }
        return true
    }

    // Same all-checks pattern: three text fields plus a non-empty guaranteeGiven, which the grid
    // fills through setGivenGuarantees.
    private fun validateRequestInvestment(): Boolean {
        return validateField(job_edit_text, job_text_input) and
                validateField(req_invest_edit_text, req_invest_text_input) and
                validateField(req_invest_desc_edit_text, req_invest_desc_text_input) and
                validateGivenGuarantee()
    }

    // Shared by the warranty, loan-request, warranty-request and investment-request validators.
    private fun validateGivenGuarantee(): Boolean {
        if (guaranteeGiven.isEmpty()) {
            showError("ضمانت برای ارائه را مشخص کنید")
            return false
        }
        return true
    }


    // trim { it <= ' ' } drops spaces and control characters at both ends, so whitespace-only
    // input counts as empty. Setting error turns the layout's error display on, and the success
    // branch turns it off, which also removes an earlier error.
    private fun validateField(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        if (editText.text.toString().trim { it <= ' ' }.isEmpty()) {
            val msg = getString(R.string.err_msg_required)
            textInputLayout.error = buildFontSpan(msg)
            editText.requestFocus()
            return false
        } else textInputLayout.isErrorEnabled = false
        return true
    }

    // The returned true is never read by the calls in this class.
    private fun setHelperMessage(input: TextInputLayout, msg: String): Boolean {
        input.helperText = buildFontSpan(msg)
        return true
    }

    // Loads the typeface from assets on every call. The span covers the whole text, and
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of it.
    private fun buildFontSpan(text: String): Spannable {
        val font = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        val typefaceSpan = CalligraphyTypefaceSpan(font)
        val spannable = SpannableString(text)
        spannable.setSpan(typefaceSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // Shows the send label again in place of the spinner and re-enables the send row.
    fun hideLoading() {
        spin_send.visibility = View.INVISIBLE
        lblSend.visibility = View.VISIBLE
        relSend.isEnabled = true
        relSend.isClickable = true
    }

    // Disables the send row while a request is under way, so it cannot be tapped again until
    // hideLoading runs.
    fun showLoading() {
        spin_send.visibility = View.VISIBLE
        lblSend.visibility = View.INVISIBLE
        relSend.isEnabled = false
        relSend.isClickable = false
    }

    // Presenter signal that sign-in is needed. It opens AuthActivity under request code 200, and
    // an OK result there makes onActivityResult send the form again.
    override fun clearItems() {
        hideLoading()
        startActivityForResult(Intent(this, AuthActivity::class.java), 200)
    }

    // Result code 5 is the same code onActivityResult passes up, so the screen that started this
    // one sees the same result for a finished ad.
    override fun showAd(item: AdItem) {
        setResult(5)
        finish()
    }

    // Wrapping the context with ViewPump lets the Calligraphy font handling act on views as they
    // are inflated. It has to happen here, before setContentView inflates the layout.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    // Called by the guarantee adapters; the new set replaces the old one rather than being merged
    // into it.
    override fun setGivenGuarantees(post: Set<String>) {
        guaranteeGiven = post
    }

    override fun setRequiredGuarantees(post: Set<String>) {
        guaranteeRequired = post
    }

    // Handles two returns: request 200 with OK after sign-in resubmits the form, and result code 5
    // from any request closes this screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // An ad being edited, or a warranty ad, is sent again through the send button's own handler.
            if (post != null || postType == "warranty" || postType == "requests_warranty") PostSubmitListener(this).onClick(relSend)
            else if (postType == "loan") {
                // The token is read only now, after the sign-in round trip, so the request uses
                // whatever token is stored at this point.
                val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
                val token = PrefsManager.getToken(prefs)
                // Amounts are sent with commas removed and trimmed, e.g. "2,000,000" as "2000000".
                // Profit, repayment and description go as typed, and this branch does not re-run
                // validation.
                presenter.postLoan(
                    token,
                    title,
                    postType,
                    email,
                    mobile,
                    state,
                    city,
                    cost_edit_text.text.toString().replace(",", "").trim(),
                    profit_edit_text.text.toString(),
                    bazpardakht_edit_text.text.toString(),
                    paymentType,
                    paymentPriceType,
                    price_edit_text.text.toString().replace(",", "").trim(),
                    loan_desc_edit_text.text.toString()
                )
            } else if (postType == "request_loan") {
                val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
                val token = PrefsManager.getToken(prefs)
                presenter.postLoanRequest(
                    token,
                    title,
                    postType,
                    email,
                    mobile,
                    state,
                    city,
                    req_price_edit_text.text.toString().replace(",", "").trim(),
                    req_profit_edit_text.text.toString(),
                    req_bazpardakht_edit_text.text.toString(),
                    guaranteeGiven,
                    req_loan_desc_edit_text.text.toString()
                )
            } else if (postType == "investor") {
                // The investor and investment-request branches validate again before sending; the
                // loan branches above do not.
                if (validateInvestor()) {
                    val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
                    val token = PrefsManager.getToken(prefs)
                    presenter.postInvest(
                        token,
                        title,
                        postType,
                        email,
                        mobile,
                        state,
                        city,
                        min_invest_edit_text.text.toString().replace(",", "").trim(),
                        max_invest_edit_text.text.toString().replace(",", "").trim(),
                        investor_desc_edit_text.text.toString()
                    )
                }
            } else if (postType == "requests_investment") {
                if (validateRequestInvestment()) {
                    val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
                    val token = PrefsManager.getToken(prefs)
                    // guaranteeGiven is sent as the set last stored by setGivenGuarantees.
                    presenter.postInvestment(
                        token,
                        title,
                        postType,
                        email,
                        mobile,
                        state,
                        city,
                        job_edit_text.text.toString(),
                        req_invest_edit_text.text.toString().replace(",", "").trim(),
                        guaranteeGiven,
                        req_invest_desc_edit_text.text.toString()
                    )
                }
            }
        }
        // Checked for every request code, so a child returning 5 always finishes this screen and
        // passes 5 on to the screen that started it.
        if (resultCode == 5) {
            setResult(5)
            finish()
        }
    }


    // The order matters: the layout is inflated before the synthetic views are used, and injection
    // comes before attachView because presenter is lateinit.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        injectDependencies()
        presenter.attachView(this)
        initViews()
    }

    companion object {
        /**
         * Let the submit listener run the private form validation and read the prefs name.
         */
        fun isLoanValid(activity: PostActivity) = activity.validateLoan()
        fun isRequestLoanValid(activity: PostActivity) = activity.validateRequestLoan()
        fun isWarrantyValid(activity: PostActivity) = activity.validateWarranty()
        fun isRequestWarrantyValid(activity: PostActivity) = activity.validateRequestWarranty()
        fun isInvestorValid(activity: PostActivity) = activity.validateInvestor()
        fun isRequestInvestmentValid(activity: PostActivity) = activity.validateRequestInvestment()
        /**
         * Exposes the private preferences name together with the validators above, so the submit
         * listener reads the same file as onActivityResult.
         */
        fun getPrefsName(activity: PostActivity) = activity.prefsName
    }
}
