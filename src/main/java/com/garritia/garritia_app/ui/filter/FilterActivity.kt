/*
 * Lets the user build a search filter by picking a province, a city and a category, then setting
 * price ranges or warranty types on that category's panel, and stores the result in
 * SessionManager.searchFilter. Province, city and category come back from child screens through
 * onActivityResult, which shows the matching panel. restoreFilters does the same from the saved
 * session filter when the screen opens. Each panel method takes showName: false means a fresh pick
 * and hides the other panels, while true restores labels and slider positions from the session.
 * The warranty adapters report selections into two sets, which saveFilter joins into
 * dash-separated strings and the show methods split back into lists.
 */
package com.garritia.garritia_app.ui.filter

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
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_filter.*

class FilterActivity : AppCompatActivity(), FilterView, GivenWarrantyAdapter.SelectionListener, WarrantyAdapter.GuaranteeGiveListener {
    // Set when a province or city result arrives in onActivityResult; nothing else in this class
    // reads them.
    private var ostanPicked = false
    private var cityPicked = false
    // Opens the shared province/city picker in province mode. Request code 10 pairs with result
    // code 10, which onActivityResult handles by writing the returned "ostan" extra into txtOstan.
    override fun showOstanList() {
        val intent = Intent(this, OstanCityActivity::class.java)
        intent.putExtra("state", "ostan")
        startActivityForResult(intent, 10)
    }

    override fun showCityList() {
        val intent = Intent(this, OstanCityActivity::class.java)
        intent.putExtra("state", "city")
        // Passes the province label currently shown along with the city-mode request. If no
        // province was picked, this is whatever txtOstan holds, such as the placeholder label set
        // in restoreFilters.
        intent.putExtra("text_search", txtOstan.text)
        startActivityForResult(intent, 20)
    }

    // Opens the category chooser, tagged with "filter" as its caller. Result code 30 brings back a
    // "title" for the label and a "type" code that selects which panel onActivityResult shows.
    override fun showCategoryList() {
        val intent = Intent(this, ChooseCatActivity::class.java)
        intent.putExtra("activity", "filter")
        startActivityForResult(intent, 30)
    }

    // Shows a bottom sheet with two loan-type options. Each option's click listener receives both
    // this activity and the dialog, so the sheet itself is not dismissed here.
    override fun showLoanTypeOptions() {
        val view = this@FilterActivity.layoutInflater.inflate(R.layout.dialog_type_sell, null)
        val dialog = BottomSheetDialog(this@FilterActivity)
        dialog.setContentView(view)
        dialog.show()
        val txtSell = view.findViewById<TextView>(R.id.txtSell)
        val txtPartnership = view.findViewById<TextView>(R.id.txtCollectivity)
        txtSell.setOnClickListener(SellTypeClickListener(this, dialog))
        txtPartnership.setOnClickListener(PartnershipTypeClickListener(this, dialog))
    }

    @SuppressLint("SetTextI18n")
    override fun saveFilter() {
        SessionManager.searchFilter = SearchFilter()
        if (txtCity.text != "انتخاب") {
            SessionManager.searchFilter.city =
                    txtCity.text.toString()
        }
        if (txtOstan.text != "انتخاب") {
            SessionManager.searchFilter.ostan =
                    txtOstan.text.toString()
        }
        val catName = txtCategory.text.toString()
        if (catName == "وام های فروشی") {
            SessionManager.searchFilter.type = "loan"
            if (txtLoanTypeSell.text != "انتخاب") {
                // The partnership label maps to "mosharekati" and every other label maps to
                // "forsale". showLoanFilter reverses this: "forsale" gives one label and any other
                // value gives the partnership label.
                SessionManager.searchFilter.loanType =
                        if (txtLoanTypeSell.text == "مشارکتی") "mosharekati" else "forsale"
            }
            rangeLoanPrice.setOnRangeSeekbarChangeListener(LoanPriceSaveListener(this))
        } else if (catName == "متقاضیان وام") {
            SessionManager.searchFilter.type = "request_loan"
            rangeReqLoanPrice.setOnRangeSeekbarChangeListener(RequestLoanPriceSaveListener(this))
        } else if (catName == "ضامنین") {
            SessionManager.searchFilter.type = "warranty"
            if (warrantyTypes.size > 0) {
                SessionManager.searchFilter.type = "warranty"
                // A Set's toString gives "[a, b]", so stripping the brackets and turning ", " into
                // "-" stores "a-b". showWarrantyFilter splits on "-" to rebuild the list. Element
                // order follows the set's iteration order.
                val warranty_string = warrantyTypes.toString().replace("[", "").replace("]", "").replace(", ", "-")
                SessionManager.searchFilter.warrantyType =
                        warranty_string
            } else {
                SessionManager.searchFilter.warrantyType = ""
            }
            // requestWarrantyTypes is filled by setGivenGuarantees. In this category it is stored
            // as warrantyGiveType, while in the requests_warranty branch below the same set goes
            // to reqWarrantyType.
            if (requestWarrantyTypes.size > 0) {
                val request_warranty_string = requestWarrantyTypes.toString().replace("[", "").replace("]", "").replace(", ", "-")
                SessionManager.searchFilter.warrantyGiveType =
                        request_warranty_string
            } else {
                SessionManager.searchFilter.warrantyGiveType = ""
            }
        } else if (catName == "متقاضیان ضمانت") {
            SessionManager.searchFilter.type = "requests_warranty"
            if (requestWarrantyTypes.size > 0) {
                val request_warranty_string = requestWarrantyTypes.toString().replace("[", "").replace("]", "").replace(", ", "-")
                SessionManager.searchFilter.reqWarrantyType =
                        request_warranty_string
            } else {
                SessionManager.searchFilter.reqWarrantyType = ""
            }
        } else if (catName == "سرمایه گذاران") {
            SessionManager.searchFilter.type = "investor"
            rangeInvestPrice.setOnRangeSeekbarChangeListener(InvestPriceSaveListener(this))
        } else if (catName == "متقاضیان سرمایه") {
            SessionManager.searchFilter.type = "requests_investment"
            rangeReqInvestPrice.setOnRangeSeekbarChangeListener(RequestInvestPriceSaveListener(this))
        }
    }

    // Both sets start empty and are replaced whole by the adapter callbacks. If no callback fires,
    // saveFilter stores "" for them.
    private var requestWarrantyTypes: Set<String> = HashSet()
    /**
     * all selected warranty types
     */
    private var warrantyTypes: Set<String> = HashSet()

    // Filled by injectDependencies in onCreate. It must be set before presenter.attachView runs,
    // or the lateinit access throws.
    @Inject
    lateinit var presenter: FilterPresenter
    // Branches on resultCode, not on requestCode. Because each check is a separate if with no
    // return, the later checks still run after finish() is called for result 5. Results 10, 20 and
    // 30 dereference data with !!, so a child returning those codes must supply an Intent.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 5) {
            // Passes result 5 on to this screen's own caller before closing, so the code travels
            // back through the chain of screens.
            setResult(5)
            finish()
        }
        if (resultCode == 10) {
            txtOstan.text = data!!.getStringExtra("ostan")
            ostanPicked = true
            // Hides the error text once a province arrives. Picking a city does not touch it.
            txtError.visibility = View.INVISIBLE
        }
        if (resultCode == 20) {
            txtCity.text = data!!.getStringExtra("city")
            cityPicked = true
        }
        if (resultCode == 30) {
            txtCategory.text = data!!.getStringExtra("title")
            // showName is false for a fresh pick, so the chosen panel replaces any panel that was
            // visible before. An unknown type updates the label but leaves the panels as they
            // were.
            val type = data.getStringExtra("type")
            if (type == "loan") {
                showLoanFilter(false)
            } else if (type == "request_loan") {
                showRequestLoanFilter(false)
            } else if (type == "warranty") {
                showWarrantyFilter(false)
            } else if (type == "requests_warranty") {
                showRequestWarrantyFilter(false)
            } else if (type == "investor") {
                showInvestFilter(false)
            } else if (type == "requests_investment") {
                showRequestInvestFilter(false)
            }
        }
    }

    // The order matters. setContentView must come first because the synthetic view properties need
    // the inflated layout. Injection must precede attachView. restoreFilters runs last, so
    // restored panels are shown on top of listeners that are already wired.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        injectDependencies()
        presenter.attachView(this)
        setupClickListeners()
        restoreFilters()
    }

    // Mirrors onActivityResult but reads the saved session filter. A null province or city shows
    // the placeholder label, and a null or unknown type leaves every panel in its layout default
    // visibility.
    private fun restoreFilters() {
        if (SessionManager.searchFilter.ostan != null) {
            txtOstan.setText(SessionManager.searchFilter.ostan)
        } else {
            txtOstan.setText("انتخاب")
        }
        if (SessionManager.searchFilter.city != null) {
            txtCity.setText(SessionManager.searchFilter.city)
        } else {
            txtCity.setText("انتخاب")
        }
        val type1 = SessionManager.searchFilter.type
        if (type1 != null) {
            if (type1 == "loan") {
                showLoanFilter(true)
            } else if (type1 == "request_loan") {
                showRequestLoanFilter(true)
            } else if (type1 == "warranty") {
                showWarrantyFilter(true)
            } else if (type1 == "requests_warranty") {
                showRequestWarrantyFilter(true)
            } else if (type1 == "investor") {
                showInvestFilter(true)
            } else if (type1 == "requests_investment") {
                showRequestInvestFilter(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showInvestFilter(showName: Boolean) {
        val min: Float
        val max: Float
        if (!showName) {
            hideFilterPanels()
            invest_filter.visibility = View.VISIBLE
            rangeInvestPrice.setOnRangeSeekbarChangeListener(InvestPriceDisplayListener(this))
            rangeInvestPrice.setOnRangeSeekbarFinalValueListener(InvestPriceLogListener(this))
        } else {
            invest_filter.visibility = View.VISIBLE
            txtCategory.text = "سرمایه گذاران"
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            } else {
                min = 0.toFloat()
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            } else {
                max = 300000000.toFloat()
            }
            // The start values take effect only when apply() runs after both setters, and they are
            // set before the listeners are attached.
            rangeInvestPrice.setMinStartValue(min).setMaxStartValue(max).apply()
            rangeInvestPrice.setOnRangeSeekbarChangeListener(InvestPriceLabelListener(this))
            rangeInvestPrice.setOnRangeSeekbarFinalValueListener(InvestPriceLongListener(this))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showLoanFilter(showName: Boolean) {
        var minPrice: Float
        var maxPrice: Float
        if (!showName) {
            hideFilterPanels()
            loan_filter.visibility = View.VISIBLE
            rangeLoanPrice.setOnRangeSeekbarChangeListener(LoanPriceLabelListener(this))
            rangeLoanPrice.setOnRangeSeekbarFinalValueListener(LoanPriceUnboundedSaveListener(this))
        } else {
            loan_filter.visibility = View.VISIBLE
            txtCategory.text = "وام های فروشی"
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
            if (SessionManager.searchFilter.loanType != null) {
                // Turns the stored code back into its label, the reverse of the mapping in
                // saveFilter. Only "forsale" gives the sale label.
                txtLoanTypeSell.text = if (SessionManager.searchFilter.loanType == "forsale") "فروشی" else "مشارکتی"
            } else {
                txtLoanTypeSell.text = "انتخاب"
            }
            if (SessionManager.searchFilter.minCost != null) {
                minPrice = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            } else {
                minPrice = 0.toFloat()
            }
            if (SessionManager.searchFilter.maxCost != null) {
                maxPrice = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            } else {
                maxPrice = 300000000.toFloat()
            }
            rangeLoanPrice.setMinStartValue(minPrice).setMaxStartValue(maxPrice).apply()
            rangeLoanPrice.setOnRangeSeekbarChangeListener(LoanPriceTextListener(this))
            rangeLoanPrice.setOnRangeSeekbarFinalValueListener(LoanPriceLongListener(this))
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
        }
        relLoanTypeSell.setOnClickListener(FilterSelectLoanTypeClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    private fun showRequestInvestFilter(showName: Boolean) {
        val min: Float
        val max: Float
        if (!showName) {
            hideFilterPanels()
            req_invest_filter.visibility = View.VISIBLE
            // Unlike the other panels, this one writes its type into the session as soon as it is
            // chosen, before saveFilter runs.
            SessionManager.searchFilter.type = "requests_investment"
            rangeReqInvestPrice.setOnRangeSeekbarChangeListener(ReqInvestPriceLabelListener(this))
            rangeReqInvestPrice.setOnRangeSeekbarFinalValueListener(ReqInvestPriceSaveListener(this))
        } else {
            req_invest_filter.visibility = View.VISIBLE
            txtCategory.text = "متقاضیان سرمایه"
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            } else {
                min = 0.toFloat()
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            } else {
                max = 300000000.toFloat()
            }
            rangeReqInvestPrice.setMinStartValue(min).setMaxStartValue(max).apply()
            rangeReqInvestPrice.setOnRangeSeekbarChangeListener(ReqInvestPriceTextListener(this))
            rangeReqInvestPrice.setOnRangeSeekbarFinalValueListener(ReqInvestPriceLongListener(this))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRequestLoanFilter(showName: Boolean) {
        val min: Float
        val max: Float
        if (!showName) {
            hideFilterPanels()
            req_loan_filter.visibility = View.VISIBLE
            rangeReqLoanPrice.setOnRangeSeekbarChangeListener(RequestLoanPriceTextListener(this))
            rangeReqLoanPrice.setOnRangeSeekbarFinalValueListener(RequestLoanPriceUnboundedSaveListener(this))
        } else {
            req_loan_filter.visibility = View.VISIBLE
            txtCategory.text = "متقاضیان وام"
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
            if (SessionManager.searchFilter.minCost != null) {
                min = SessionManager.searchFilter.minCost!!.toFloat() / 1000000
            } else {
                min = 0.toFloat()
            }
            if (SessionManager.searchFilter.maxCost != null) {
                max = SessionManager.searchFilter.maxCost!!.toFloat() / 1000000
            } else {
                max = 300000000.toFloat()
            }
            rangeReqLoanPrice.setMinStartValue(min).setMaxStartValue(max).apply()
            rangeReqLoanPrice.setOnRangeSeekbarChangeListener(RequestLoanPriceDisplayListener(this))
            rangeReqLoanPrice.setOnRangeSeekbarFinalValueListener(RequestLoanPriceLogListener(this))
        }
    }

    // The stored string is split on "-", and any item equal to the text "null" is dropped. For
    // example, "a-null-b" gives [a, b]. A null or empty value passes null to the adapter. On a
    // fresh pick the list also stays null. The adapter is rebuilt on every call, in both branches.
    private fun showRequestWarrantyFilter(showName: Boolean) {
        var req_warranty_temp: ArrayList<String>? = null
        if (!showName) {
            hideFilterPanels()
            req_warranty_filter.visibility = View.VISIBLE
        } else {
            req_warranty_filter.visibility = View.VISIBLE
            txtCategory.text = "متقاضیان ضمانت"
            if (SessionManager.searchFilter.reqWarrantyType == null || SessionManager.searchFilter.reqWarrantyType!!.isEmpty()) {
                req_warranty_temp = null
            } else {
                // The ?. and orEmpty() never change the result here, because the null case was
                // already sent to the other branch.
                val items = SessionManager.searchFilter.reqWarrantyType?.split("-").orEmpty()
                req_warranty_temp = ArrayList()
                for (i in items.indices) {
                    if (items[i] != "null") {
                        req_warranty_temp.add(items[i])
                    }
                }
            }
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
        }
        // The adapter takes this activity as its listener, so selections arrive through
        // setGivenGuarantees into requestWarrantyTypes. The grid has two columns.
        val adapter = GivenWarrantyAdapter(this, SessionManager.requestWarrantyTypes(), this, req_warranty_temp)
        reqWarranty_recyclerWarrantyType.isFocusable = false
        reqWarranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        reqWarranty_recyclerWarrantyType.adapter = adapter
    }

    // Builds two grids. The WarrantyAdapter is preselected from warrantyType, and the
    // GivenWarrantyAdapter from warrantyGiveType. Each stored string is split on "-" with "null"
    // items dropped, and a null or empty string passes null. saveFilter writes these same two
    // fields back from warrantyTypes and requestWarrantyTypes.
    private fun showWarrantyFilter(showName: Boolean) {
        var warrantyGiveLisTemp: ArrayList<String>? = null
        var warrantyTypesListTemp: ArrayList<String>? = null
        if (!showName) {
            hideFilterPanels()
            warranty_filter.visibility = View.VISIBLE
        } else {
            warranty_filter.visibility = View.VISIBLE
            txtCategory.text = "ضامنین"
            if (SessionManager.searchFilter.warrantyType == null || SessionManager.searchFilter.warrantyType!!.isEmpty()) {
                warrantyTypesListTemp = null
            } else {
                val items = SessionManager.searchFilter.warrantyType?.split("-").orEmpty()
                val list = ArrayList<String>()
                for (i in items.indices) {
                    if (items[i] != "null") {
                        list.add(items[i])
                    }
                }
                warrantyTypesListTemp = list
            }
            if (SessionManager.searchFilter.warrantyGiveType == null || SessionManager.searchFilter.warrantyGiveType!!.isEmpty()) {
                warrantyGiveLisTemp = null
            } else {
                val items = SessionManager.searchFilter.warrantyGiveType?.split("-").orEmpty()
                val list = ArrayList<String>()
                for (i in items.indices) {
                    if (items[i] != "null") {
                        list.add(items[i])
                    }
                }
                warrantyGiveLisTemp = list
            }
            if (SessionManager.searchFilter.ostan != null) {
                txtOstan.setText(SessionManager.searchFilter.ostan)
            } else {
                txtOstan.setText("انتخاب")
            }
            if (SessionManager.searchFilter.city != null) {
                txtCity.setText(SessionManager.searchFilter.city)
            } else {
                txtCity.setText("انتخاب")
            }
        }
        val adapter = WarrantyAdapter(this, SessionManager.guaranteeGiveTypes(), this, warrantyTypesListTemp)
        garanty_give_recycler.isFocusable = false
        garanty_give_recycler.layoutManager = GridLayoutManager(this, 2)
        garanty_give_recycler.adapter = adapter
        // This second grid shares the listener interface with the requests panel, so its
        // selections also land in requestWarrantyTypes. That set is saved as warrantyGiveType here
        // and as reqWarrantyType in the requests category.
        val adapter2 = GivenWarrantyAdapter(this, SessionManager.warrantyTypes(), this, warrantyGiveLisTemp)
        warranty_recyclerWarrantyType.isFocusable = false
        warranty_recyclerWarrantyType.layoutManager = GridLayoutManager(this, 2)
        warranty_recyclerWarrantyType.adapter = adapter2
    }

    // Each listener gets this activity so it can call back into it. The reset row's listener can
    // reach the private resetFilters through the companion's refreshFilters.
    private fun setupClickListeners() {
        relCity.setOnClickListener(CityClickListener(this))
        relOstan.setOnClickListener(FilterSelectOstanClickListener(this))
        relCategory.setOnClickListener(FilterSelectCategoryClickListener(this))
        txtFilterRemove.setOnClickListener(FilterResetClickListener(this))
        btnFilter.setOnClickListener(FilterApplyClickListener(this))
        imgBackFilter.setOnClickListener(FilterBackClickListener(this))
    }

    // Builds a component scoped to this screen and injects the @Inject fields. It has to run
    // before the presenter is used.
    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }

    // Replaces the whole set rather than merging, so the adapter must always report the full
    // current selection.
    override fun setGivenGuarantees(post: Set<String>) {
        requestWarrantyTypes = post
    }

    // Receives selections from the WarrantyAdapter in showWarrantyFilter, which saveFilter stores
    // as warrantyType.
    override fun setRequiredGuarantees(post: Set<String>) {
        warrantyTypes = post
    }

    // Static entry that lets outside code, such as a click listener holding only this activity,
    // trigger the private reset. @JvmStatic also exposes it as a static method to Java callers.
    companion object {
        @JvmStatic
        fun refreshFilters(activity: FilterActivity) {
            activity.resetFilters()
        }
    }

    // Resets only the screen. It hides every panel, puts the placeholder label back on province,
    // city and category, and moves both loan sliders back to 0–300000000.
    // SessionManager.searchFilter is not changed here.
    private fun resetFilters() {
        hideFilterPanels()
        txtCity.setText("انتخاب")
        txtOstan.setText("انتخاب")
        txtCategory.setText("انتخاب")
        rangeLoanPrice.setMinStartValue(0.toFloat()).setMaxStartValue(300000000.toFloat()).apply()
        rangeLoanPrice.setOnRangeSeekbarChangeListener(LoanPriceLabelOnlyListener(this))
        rangeReqLoanPrice.setMinStartValue(0.toFloat()).setMaxStartValue(300000000.toFloat()).apply()
        rangeReqLoanPrice.setOnRangeSeekbarChangeListener(LoanPriceValueListener(this))
    }


    // GONE also removes each panel's space from the layout. Callers then make exactly one panel
    // visible.
    private fun hideFilterPanels() {
        loan_filter.visibility = View.GONE
        req_loan_filter.visibility = View.GONE
        warranty_filter.visibility = View.GONE
        req_warranty_filter.visibility = View.GONE
        invest_filter.visibility = View.GONE
        req_invest_filter.visibility = View.GONE
    }

    // Wraps the base context before the activity attaches it, so ViewPump can intercept the views
    // this activity inflates.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
