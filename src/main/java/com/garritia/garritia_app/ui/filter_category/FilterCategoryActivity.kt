/*
 * Lets the user build a search filter (province, city, category, and per-category price ranges,
 * loan sale type or warranty types) held in SessionManager.searchFilter. Province, city and
 * category come back from child activities through onActivityResult. A newly chosen category opens
 * one of six panels through a show*Filter method called with false, which hides the other panels.
 * On start, restoreSelections calls the same methods with true to refill the panel from the stored
 * filter. Seekbar listeners write costs into the filter, the warranty callbacks fill two sets, and
 * saveFilter rebuilds the filter from the on-screen labels and those sets.
 */
package com.garritia.garritia_app.ui.filter_category

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritia.garritia_app.R
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.SearchFilter
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity
import com.garritia.garritia_app.ui.post.WarrantyAdapter
import com.garritia.garritia_app.ui.post.GivenWarrantyAdapter
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_filter_category.*

class FilterCategoryActivity : AppCompatActivity(), FilterCategoryView,
    GivenWarrantyAdapter.SelectionListener, WarrantyAdapter.GuaranteeGiveListener {
    private var ostanSelected: Boolean = false
    private var citySelected: Boolean = false
    // Assigned by injectDependencies in onCreate. Reading it earlier throws, and the loan panel's
    // row handler calls it.
    lateinit var presenter: FilterCategoryPresenter
    // Replaced as a whole by setGivenGuarantees. For the "ضامنین" category saveFilter serialises
    // it into warrantyGiveType, and for "متقاضیان ضمانت" into reqWarrantyType. It starts empty,
    // which saves as an empty string.
    private var requestWarrantyTypes: Set<String> = HashSet()
    // Replaced as a whole by setRequiredGuarantees and read only by saveFilter's "ضامنین" branch,
    // where it becomes warrantyType.
    private var warrantyTypes: Set<String> = HashSet()

    // Refills the screen from the filter already in SessionManager. It sets the province and city
    // labels, then reopens the matching panel in restore mode (state true), which also sets the
    // category title.
    private fun restoreSelections() {
        if (SessionManager.searchFilter.ostan!=null){
            txtOstan.text=SessionManager.searchFilter.ostan
        }else{
            // "انتخاب" is the placeholder that saveFilter and the show*Filter methods treat as
            // "nothing chosen". The text must stay identical in every place it is written or
            // compared.
            txtOstan.text="انتخاب"
        }
        txtCity.text = (SessionManager.searchFilter.city ?: "انتخاب")
        // A null or unrecognised type matches no branch, so no panel is opened and the category
        // label keeps its layout text.
        when(SessionManager.searchFilter.type){
            "loan"->showLoanFilter(true)
            "request_loan"->showRequestLoanFilter(true)
            "warranty"->showWarrantyFilter(true)
            "requests_warranty"->showRequestWarrantyFilter(true)
            "investor"->showInvestorFilter(true)
            "requests_investment"->showRequestInvestFilter(true)
        }
    }

    // Wraps the base context so that view inflation for this activity goes through ViewPump.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    // onActivityResult switches on the result code, not on this request code. OstanCityActivity
    // must finish with result 10 for its province value to be read.
    override fun showOstanList() {
        val i = Intent(this, OstanCityActivity::class.java)
        i.putExtra("state", "ostan")
        startActivityForResult(i, 10)
    }

    // Replaces the set instead of merging into it, so each call has to carry the complete current
    // selection.
    override fun setGivenGuarantees(post: Set<String>) {
        this.requestWarrantyTypes = post
    }

    override fun showCityList() {
        val i = Intent(this, OstanCityActivity::class.java)
        i.putExtra("state", "city")
        // Sends the current province label to OstanCityActivity. If no province is chosen yet,
        // that label is the placeholder "انتخاب". The city is expected back with result code 20.
        i.putExtra("text_search", txtOstan.text)
        startActivityForResult(i, 20)
    }

    override fun setRequiredGuarantees(post: Set<String>) {
        this.warrantyTypes = post
    }

    // The category screen is expected to answer with result 30, carrying "title" and "type"
    // extras, or with 5 to close this screen too.
    override fun showCategoryList() {
        val i = Intent(this, ChooseCatActivity::class.java)
        i.putExtra("activity", "filter")
        startActivityForResult(i, 30)
    }

    // Bottom sheet for choosing the loan sale type
    override fun showLoanTypeOptions() {
        // Inflated without a parent because the bottom sheet becomes its container through
        // setContentView.
        val view: View = layoutInflater.inflate(R.layout.dialog_type_sell, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        val txtSell = view.findViewById<TextView>(R.id.txtSell)
        val txtCollectivity = view.findViewById<TextView>(R.id.txtCollectivity)
        txtSell.setOnClickListener {
            bottomSheetDialog.dismiss()
            // These two labels are what saveFilter maps back: "مشارکتی" becomes "mosharekati" and
            // anything else becomes "forsale".
            txtLoanTypeSell.text = "فروشی"
        }
        txtCollectivity.setOnClickListener {
            bottomSheetDialog.dismiss()
            txtLoanTypeSell.text = "مشارکتی"
        }
    }

    // Dispatches on the result code set by the child activity. The request code is ignored, so any
    // child returning 10, 20 or 30 is treated as a province, city or category answer.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 5 is passed on to this activity's caller and closes the screen. The later checks
        // still run but cannot match, since the code is 5.
        if (resultCode == 5) {
            setResult(5)
            finish()
        }
        if (resultCode == 10) {

            // data!! throws if a child returns 10, 20 or 30 without an Intent.
            txtOstan.text = data!!.getStringExtra("ostan")
            ostanSelected=true
            // Clears the error text once a province is picked.
            txtError.visibility=View.INVISIBLE
        }
        if (resultCode == 20) {
            txtCity.text = data!!.getStringExtra("city")
            citySelected=true
        }
        if (resultCode == 30) {
            // The title becomes the category label that saveFilter matches against its fixed
            // strings. A title not in that list saves no type.
            txtCategory.text = data!!.getStringExtra("title")
            // state false is fresh-selection mode: every other panel is hidden and the bar's start
            // values are left as they are.
            when (data.getStringExtra("type")) {
                "loan" -> showLoanFilter(false)
                "request_loan" -> showRequestLoanFilter(false)
                "warranty" -> showWarrantyFilter(false)
                "requests_warranty" -> showRequestWarrantyFilter(false)
                "investor" -> showInvestorFilter(false)
                "requests_investment" -> showRequestInvestFilter(false)
            }
        }
    }



    // Shows the investor panel. With state false it hides the other panels, updates the price
    // label while the user drags and writes costs when the drag ends. With state true it restores
    // the title, location and the bar's start values from the stored costs. The restore branch
    // here writes costs on every drag step and updates the label only on release.
    @SuppressLint("SetTextI18n")
    private fun showInvestorFilter(state: Boolean) {
        if (!state) {
            hideAllFilters()
            invest_filter.visibility = View.VISIBLE
            // The label shows bar units with grouping. A range of 5 to 1500 becomes "از 5 تا
            // 1,500", with the separator depending on the default locale.
            rangeInvestPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                txtInvestPrice.text = "از " + String.format("%,d", minValue.toInt()) + " تا " + String.format(
                    "%,d",
                    maxValue.toInt()
                ).toString()
            }
            // Bar units are millions. A final range of 5 to 120 stores minCost "5000000" and
            // maxCost "120000000".
            rangeInvestPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
        } else {
            invest_filter.visibility = View.VISIBLE
            txtCategory.text = "سرمایه گذاران"
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
            // Without stored costs the bar spans 0 to 300000000. A stored cost is divided back
            // into bar units, so maxCost "250000000" gives 250.
            var min=0F
            var max=300000000F
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            }
            // apply() commits the two start values to the bar.
            rangeInvestPrice.setMinStartValue(min)
                .setMaxStartValue(max).apply()
            rangeInvestPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
            rangeInvestPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                txtInvestPrice.text = "از " + String.format("%,d", minValue.toInt()) + " تا " + String.format(
                    "%,d",
                    maxValue.toInt()
                ).toString()
            }
        }
    }

    // Loan panel. It follows the same fresh/restore pattern as the investor panel, and
    // additionally shows the stored loan sale type. In both modes the price label follows the drag
    // and costs are written when the drag ends.
    @SuppressLint("SetTextI18n")
    private fun showLoanFilter(state: Boolean) {
        if (!state) {
            hideAllFilters()
            loan_filter.visibility = View.VISIBLE
            rangeLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                txtLoanPrice.text = "از " + String.format("%,d", minValue.toInt()) + " تا " + String.format(
                    "%,d",
                    maxValue.toInt()
                ).toString()
            }
            rangeLoanPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
        } else {
            loan_filter.visibility = View.VISIBLE
            txtCategory.text = "وام های فروشی"
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
            // Only "forsale" maps to "فروشی". Any other non-null stored value shows "مشارکتی", and
            // null shows the placeholder.
            if (SessionManager.searchFilter.loanType!=null){
                txtLoanTypeSell.text = if (SessionManager.searchFilter.loanType == "forsale") "فروشی" else "مشارکتی"
            }else{
                txtLoanTypeSell.text="انتخاب"
            }
            // Same defaults and million-unit conversion as the investor panel. For example,
            // minCost "3000000" starts the bar at 3.
            var min=0F
            var max=300000000F
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            }
            rangeLoanPrice.setMinStartValue(min)
                .setMaxStartValue(max).apply()
            rangeLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                txtLoanPrice.text = "از " + String.format("%,d", minValue.toInt()) + " تا " + String.format(
                    "%,d",
                    maxValue.toInt()
                ).toString()
            }
            rangeLoanPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
        }
        // Tapping the loan-type row opens the sale-type sheet (presenter.selectLoanType shows
        // showLoanTypeOptions).
        relLoanTypeSell.setOnClickListener {
            presenter.selectLoanType()
        }
    }

    // Panel for investment requests. It uses the same fresh/restore pattern and unit conversion as
    // the investor panel.
    @SuppressLint("SetTextI18n")
    private fun showRequestInvestFilter(state: Boolean) {
        if (!state) {
            hideAllFilters()
            req_invest_filter.visibility = View.VISIBLE
            // The type is set at selection time here. saveFilter sets it again from the category
            // title.
            SessionManager.searchFilter.type = "requests_investment"
            rangeReqInvestPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                txtReqInvestPrice.text =
                    "از " + String.format("%,d", minValue.toInt()) + " تا " + String.format("%,d", maxValue.toInt())
                        .toString()
            }
            rangeReqInvestPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
        } else {
            req_invest_filter.visibility = View.VISIBLE
            txtCategory.text = "متقاضیان سرمایه"
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
            var min=0F
            var max=300000000F
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            }
            rangeReqInvestPrice.setMinStartValue(min)
                .setMaxStartValue(max).apply()
            // In restore mode this panel writes costs on every drag step and updates the label
            // only on release.
            rangeReqInvestPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
            rangeReqInvestPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                txtReqInvestPrice.text =
                    "از " + String.format("%,d", minValue.toInt()).toString() + " تا " + String.format(
                        "%,d",
                        maxValue.toInt()
                    )
            }
        }
    }

    // Panel for loan requests. In both modes the label follows the drag and costs are written on
    // release, using million units.
    @SuppressLint("SetTextI18n")
    private fun showRequestLoanFilter(state: Boolean) {
        if (!state) {
            hideAllFilters()
            req_loan_filter.visibility = View.VISIBLE
            rangeReqLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                txtReqLoanPrice.text =
                    "از " + String.format("%,d", minValue.toInt()) + " تا " + String.format("%,d", maxValue.toInt())
                        .toString()
            }
            rangeReqLoanPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
        } else {
            req_loan_filter.visibility = View.VISIBLE
            txtCategory.text = "متقاضیان وام"
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
            var min=0F
            var max=300000000F
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            }
            rangeReqLoanPrice.setMinStartValue(min)
                .setMaxStartValue(max).apply()
            rangeReqLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                txtReqLoanPrice.text =
                    "از " + String.format("%,d", minValue.toInt()).toString() + " تا " + String.format(
                        "%,d",
                        maxValue.toInt()
                    )
            }
            rangeReqLoanPrice.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
            }
        }
    }

    // Warranty-request panel. In restore mode it parses the stored reqWarrantyType back into a
    // list that the adapter uses as its preselection. In fresh mode the list stays null.
    private fun showRequestWarrantyFilter(state: Boolean) {
        var tempWarrantyTypes: ArrayList<String>? = null
        if (!state) {
            hideAllFilters()
            req_warranty_filter.visibility = View.VISIBLE
        } else {
            req_warranty_filter.visibility = View.VISIBLE
            txtCategory.text = "متقاضیان ضمانت"
            // Null or empty stored text leaves the list null, so the adapter gets no preselection.
            if (!SessionManager.searchFilter.reqWarrantyType.isNullOrEmpty()) {
                // Stored values are "-"-joined, as written by saveFilter.
                val items = SessionManager.searchFilter.reqWarrantyType?.split("-")
                tempWarrantyTypes = ArrayList()
                if (items != null) {
                    for (item in items) {
                        // Entries spelled "null" are dropped. For example, "a-null-b" yields [a,
                        // b].
                        if (item != "null") {
                            tempWarrantyTypes.add(item)
                        }
                    }
                } else {
                    tempWarrantyTypes = null
                }
            }
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
        }
        // The adapter reports selections back through this activity as SelectionListener, which
        // fills the sets that saveFilter serialises.
        val warrantyTypeAdapter = GivenWarrantyAdapter(
            this,
            SessionManager.requestWarrantyTypes(),
            this,
            tempWarrantyTypes
        )
        reqWarranty_recyclerWarrantyType.isFocusable = false
        // Two-column grid of the options from SessionManager.requestWarrantyTypes().
        reqWarranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        reqWarranty_recyclerWarrantyType.adapter = warrantyTypeAdapter
    }

    // Guarantor panel with two grids. In restore mode warrantyType and warrantyGiveType are each
    // parsed into a preselection list, using the same split and "null" filter as the
    // warranty-request panel.
    private fun showWarrantyFilter(state: Boolean) {
        var tempWarrantyTypes: ArrayList<String>? = null
        var tempGuaranteeGiveTypes: ArrayList<String>? = null
        if (!state) {
            hideAllFilters()
            warranty_filter.visibility = View.VISIBLE
        } else {
            warranty_filter.visibility = View.VISIBLE
            txtCategory.text = "ضامنین"
            // An empty string (what saveFilter writes when nothing was picked) counts as no
            // preselection.
            if (!SessionManager.searchFilter.warrantyType.isNullOrEmpty()) {
                val items = SessionManager.searchFilter.warrantyType?.split("-")
                tempWarrantyTypes = ArrayList()
                if (items != null) {
                    for (item in items) {
                        if (item != "null") {
                            tempWarrantyTypes.add(item)
                        }
                    }
                } else {
                    tempWarrantyTypes = null
                }
            }
            if (!SessionManager.searchFilter.warrantyGiveType.isNullOrEmpty()) {
                val items = SessionManager.searchFilter.warrantyGiveType?.split("-")
                tempGuaranteeGiveTypes = ArrayList()
                if (items != null) {
                    for (item in items) {
                        if (item != "null") {
                            tempGuaranteeGiveTypes.add(item)
                        }
                    }
                } else {
                    tempGuaranteeGiveTypes = null
                }
            }
            txtOstan.text = SessionManager.searchFilter.ostan ?: "انتخاب"
            txtCity.text = SessionManager.searchFilter.city ?: "انتخاب"
        }
        // Gift types use WarrantyAdapter with the guarantee-give callback, and warranty types use
        // GivenWarrantyAdapter. Each gets its own preselection list.
        val guaranteeGiveTypeAdapter =
            WarrantyAdapter(this, SessionManager.guaranteeGiveTypes(), this, tempWarrantyTypes)
        garanty_give_recycler.isFocusable = false
        garanty_give_recycler.layoutManager = GridLayoutManager(this, 2)
        garanty_give_recycler.adapter = guaranteeGiveTypeAdapter
        val warrantyTypeAdapter =
            GivenWarrantyAdapter(this, SessionManager.warrantyTypes(), this, tempGuaranteeGiveTypes)
        warranty_recyclerWarrantyType.isFocusable = false
        warranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        warranty_recyclerWarrantyType.adapter = warrantyTypeAdapter
    }

    // Each listener receives this activity so it can act on the screen. These listeners must be
    // set after setContentView, because the views are looked up from that layout.
    private fun setClickListeners() {
        relCity.setOnClickListener(SelectCityClickListener(this))
        relOstan.setOnClickListener(SelectOstanClickListener(this))
        relCategory.setOnClickListener(SelectCategoryClickListener(this))
        txtFilterRemove.setOnClickListener(RefreshClickListener(this))
        btnFilter.setOnClickListener(ConfirmFilterClickListener(this))
        imgBackFilter.setOnClickListener(BackClickListener(this))
    }

    // Builds the injector around this activity and fills the presenter field.
    private fun injectDependencies() {
        ActivityInjectorImpl.builder().setModule(ScreenFactory(this)).build().inject(this)
    }

    // Returns the screen to its placeholder state. It hides all panels and resets only the loan
    // and loan-request bars to 0 to 300000000; the other bars and the loan sale type label keep
    // their values.
    private fun resetFilters() {
        hideAllFilters()
        txtCity.text = "انتخاب"
        txtOstan.text = "انتخاب"
        txtCategory.text = "انتخاب"
        rangeLoanPrice.setMinStartValue(0F).setMaxStartValue(300000000F).apply()
        // After a reset, every drag step on the loan bar writes costs straight into
        // SessionManager.searchFilter, in million units.
        rangeLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
            SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
        }
        rangeReqLoanPrice.setMinStartValue(0F).setMaxStartValue(300000000F).apply()
        rangeReqLoanPrice.setOnRangeSeekbarChangeListener { minValue2, maxValue2 ->
            txtReqLoanPrice.text = "از " + String.format(
                "%,d",
                minValue2.toInt()
            ).toString() + " تا " + String.format("%,d", maxValue2.toInt()).toString()
        }
    }

    // GONE instead of INVISIBLE, so hidden panels take no space. The fresh-selection branches call
    // this before showing their own panel.
    private fun hideAllFilters() {
        loan_filter.visibility = View.GONE
        req_loan_filter.visibility = View.GONE
        warranty_filter.visibility = View.GONE
        req_warranty_filter.visibility = View.GONE
        invest_filter.visibility = View.GONE
        req_invest_filter.visibility = View.GONE
    }

    // Rebuilds SessionManager.searchFilter from what is on screen. Location and loan type come
    // from the labels, and warranty choices come from the two sets. The category title picks the
    // type.
    @SuppressLint("SetTextI18n")
    override fun saveFilter() {
        // Starts from a new SearchFilter. Costs and warranty strings written to the previous
        // object are not carried over; only the fields set below are.
        SessionManager.searchFilter = SearchFilter()
        // Labels still showing the placeholder leave city and ostan unset (null), which the
        // restore code shows as "انتخاب" again.
        if (txtCity.text != "انتخاب") {
            SessionManager.searchFilter.city = txtCity.text.toString()
        }
        if (txtOstan.text != "انتخاب") {
            SessionManager.searchFilter.ostan = txtOstan.text.toString()
        }
        // These titles must match exactly the ones the restore branches write and the ones
        // ChooseCatActivity returns. Any other text sets no type.
        when (txtCategory.text.toString()) {
            "وام های فروشی" -> {
                SessionManager.searchFilter.type = "loan"
                if (txtLoanTypeSell.text != "انتخاب") {
                    SessionManager.searchFilter.loanType =
                        if (txtLoanTypeSell.text == "مشارکتی") "mosharekati" else "forsale"
                }
                // This only registers a listener, so costs reach the new filter only if the bar
                // changes after saving.
                rangeLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                    SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                    SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
                }
            }
            "متقاضیان وام" -> {
                SessionManager.searchFilter.type = "request_loan"
                rangeReqLoanPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                    SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                    SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
                }
            }
            "ضامنین" -> {
                SessionManager.searchFilter.type = "warranty"
                // warrantyTypes feeds warrantyType and requestWarrantyTypes feeds warrantyGiveType, as
                // in FilterActivity. showWarrantyFilter reads them back into WarrantyAdapter and
                // GivenWarrantyAdapter respectively.
                if (warrantyTypes.isNotEmpty()) {
                    SessionManager.searchFilter.type = "warranty"
                    // The set's toString is reshaped into a "-"-joined string. For example, {x, y}
                    // becomes "[x, y]", then "x-y". Iteration order of a HashSet is not fixed, and
                    // values must not contain "-" or ", " or they will split wrongly when read
                    // back.
                    SessionManager.searchFilter.warrantyType =
                        warrantyTypes.toString().replace("[", "").replace("]", "")
                            .replace(", ", "-")
                } else {
                    // Empty selection saves as "", which the show methods' isNullOrEmpty check
                    // treats as no preselection.
                    SessionManager.searchFilter.warrantyType = ""
                }
                if (requestWarrantyTypes.isNotEmpty()) {
                    SessionManager.searchFilter.warrantyGiveType =
                        requestWarrantyTypes.toString().replace("[", "").replace("]", "")
                            .replace(", ", "-")
                } else {
                    SessionManager.searchFilter.warrantyGiveType = ""
                }
            }
            "متقاضیان ضمانت" -> {
                SessionManager.searchFilter.type = "requests_warranty"
                // The warranty-request category stores the same set that the guarantor category
                // saves as warrantyGiveType.
                if (requestWarrantyTypes.isNotEmpty()) {
                    SessionManager.searchFilter.reqWarrantyType =
                        requestWarrantyTypes.toString().replace("[", "").replace("]", "")
                            .replace(", ", "-")
                } else {
                    SessionManager.searchFilter.reqWarrantyType = ""
                }
            }
            "سرمایه گذاران" -> {
                SessionManager.searchFilter.type = "investor"
                rangeInvestPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                    SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                    SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
                }
            }
            "متقاضیان سرمایه" -> {
                SessionManager.searchFilter.type = "requests_investment"
                rangeReqInvestPrice.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                    SessionManager.searchFilter.maxCost = (maxValue.toLong() * 1000000).toString()
                    SessionManager.searchFilter.minCost = (minValue.toLong() * 1000000).toString()
                }
            }
        }
    }
    // The layout must be set before any synthetic view is touched, and injection must come before
    // attachView because presenter is lateinit. restoreSelections runs last so it overwrites the
    // layout's default texts.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_category)
        injectDependencies()
        presenter.attachView(this)
        setClickListeners()
        restoreSelections()
    }

    companion object {
        /**
         * Gives code outside the class a way to run the private resetFilters on a given instance.
         */
        @JvmStatic
        fun resetFilterActivity(activity: FilterCategoryActivity) {
            activity.resetFilters()
        }
    }
}
