/*
 * Shows a paged list of ads for one category type, with a title and a province filter label, and
 * gets its data from an injected FeedPresenter. onCreate injects the presenter, and onViewCreated
 * attaches this fragment as its view and then runs setupViews. setupViews reads the type argument,
 * requests page 1 and wires the refresh, endless-scroll, back and filter listeners. The presenter
 * answers through showAds, appendAds, setLoading, setRefreshing and showError, and every loaded ad
 * is gathered in adsSub, the list the adapter is built on. When onActivityResult gets a result
 * code equal to REQ_FILTER_CATEGORY, the list is cleared and page 1 is reloaded with the province
 * stored in SessionManager.
 */
package com.garritia.garritia_app.adapter2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.FragmentInjectorImpl
import com.garritia.garritia_app.di.AppModule
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.models.AdListResponse
import com.garritia.garritia_app.ui.filter_category.FilterCategoryActivity
import com.garritia.garritia_app.ui.filter_category.FilterCategoryComponent
import com.garritia.garritia_app.ui.filter_category.FilterCategoryModule
import com.garritia.garritia_app.util.SessionManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sub_category.*

class SubCategoryFragment : Fragment, FeedView, FilterCategoryModule, FilterCategoryComponent {

    // Set while a page request is in flight and cleared when one arrives; the scroll listener
    // reads it through isLoading() and sets it through setLoadingMore().
    private var isLoading = false
    var isLastPage = false
    var page: Int = 1
    // Taken from the "type" argument in setupViews and passed unchanged to every loadPage call.
    var type: String = ""
    // showAds and appendAds both add to this list, and the same instance is handed to the adapter.
    private val adsSub = ArrayList<AdItem>()
    private var adapter: AdItemAdapter? = null

    @Inject
    lateinit var presenter: FeedPresenter

    private lateinit var rootView: View

    constructor() {}

    // Returns a new fragment with an empty arguments bundle; setupViews later casts the value
    // under "type" in that bundle to String.
    fun newInstance(): SubCategoryFragment {
        val fragment = SubCategoryFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }

    // configures views
    private fun setupViews() {
        // initialize rv
        val linearLayoutManager = LinearLayoutManager(activity)

        recyclerSubCat!!.layoutManager =
                linearLayoutManager
        recyclerSubCat.isNestedScrollingEnabled = false
        recyclerSubCat.setHasFixedSize(true)

        // The spinner stays visible until the presenter calls setLoading(false) from onComplete or
        // onError.
        setLoading(true)

        val bundle = arguments
        if (bundle != null) {
            type = bundle.get("type") as String

            // Each known type gets its own fixed title, and any other value leaves the title as
            // the layout set it.
            if (type == "loan") {
                txtTitle.text = "آگهی های فروش وام"
            } else if (type == "request_loan") {
                txtTitle.text = "آگهی های درخواست وام"

            } else if (type == "warranty") {
                txtTitle.text = "آگهی های ارائه ضمانت"
            } else if (type == "requests_warranty") {
                txtTitle.text = "آگهی های درخواست ضمانت"
            } else if (type == "investor") {
                txtTitle.text = "آگهی های ارائه سرمایه"
            } else if (type == "requests_investment") {
                txtTitle.text = "آگهی های درخواست سرمایه"
            }
        }

        // init data
        val mProvinces = SessionManager.searchFilter.ostan

        // A province counts as chosen only if it is non-null, non-empty and not the literal text
        // "null"; otherwise a fixed default label is shown. The raw stored value, null included,
        // is still what goes to loadPage.
        if (mProvinces != null && mProvinces!!.isNotEmpty() && SessionManager.searchFilter.ostan != "null") {
            txtFilter.text = SessionManager.searchFilter.ostan
        } else {
            txtFilter.text = "همه شهر ها"
        }

        // load initial page
        presenter!!.loadPage(1, type, SessionManager.searchFilter.ostan)

        progressBarCat.setOnRefreshListener(FeedRefreshListener(this))

        // add scroll listener
        recyclerSubCat.addOnScrollListener(
                EndlessFeedScrollListener(this, linearLayoutManager, linearLayoutManager))

        imgBack.setOnClickListener(FeedBackClickListener(this))

        txtFilter.setOnClickListener(FeedFilterClickListener(this))


    }

    private fun injectDependencies() {
        FragmentInjectorImpl.builder().setModule(AppModule()).build().inject(this)
    }

    //region Ads Callbacks
    override fun appendAds(adsModel: AdListResponse) {
        // Adds the new page to the shared list and gives the whole list back to the adapter; if no
        // adapter exists yet, nothing changes on screen.
        adsSub.addAll(adsModel.ads)
        adapter?.replaceItems(adsSub)
        isLoading = false
    }

    // Each branch checks the spinner for null before touching any view, and hiding the spinner
    // also stops the swipe-refresh animation, because the parameter is false there.
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            if (spin_sub_cat != null) {
                spin_sub_cat.visibility = View.VISIBLE
            }
        } else {
            if (spin_sub_cat != null) {
                spin_sub_cat.visibility = View.GONE
                progressBarCat.isRefreshing = isLoading

            }
        }
    }

    override fun showAds(adsModel: AdListResponse) {
        // The adapter's items are cleared only when the list already holds ads, and a new adapter
        // over adsSub is built on every call.
        if (adsSub.size > 0) {
            adapter?.clearItems()
        }
        adsSub.addAll(adsModel.ads)
        adapter = activity?.let { AdItemAdapter(it, adsSub) }

        // With no activity, the method returns before attaching the adapter or resetting
        // isLoading.
        if (adapter == null) {
            return
        }
        recyclerSubCat.adapter = adapter
        isLoading = false
    }

    override fun showError(error: String) {
        // The message passed in is ignored and a fixed text is always shown.
        Toast.makeText(context, "خطای اتصال اینترنت", Toast.LENGTH_LONG).show()
    }

    //endregion

    fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoadingMore(loading: Boolean) {
        isLoading = loading
    }

    override fun setRefreshing(refreshing: Boolean) {
        // This toggles the empty-state layout: true shows it and false hides it.
        if (refreshing) {
            relEmptyFilterCategory.visibility = View.VISIBLE
        } else {
            relEmptyFilterCategory.visibility = View.GONE
        }
    }

    fun openFilter() {
        startActivityForResult(Intent(context, FilterCategoryActivity::class.java), REQ_FILTER_CATEGORY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == REQ_FILTER_CATEGORY) {
            val mProvinces = SessionManager.searchFilter.ostan

            if (mProvinces != null && mProvinces!!.isNotEmpty() && SessionManager.searchFilter.ostan != "null") {
                txtFilter.text = SessionManager.searchFilter.ostan
            } else {
                txtFilter.text = "همه شهر ها"
            }
            // Paging is reset to the first page and the spinner is shown before page 1 is
            // requested with the updated province.
            if (adsSub.size > 0) {
                adapter?.clearItems()
            }
            setLoading(true)
            page = 1
            presenter!!.loadPage(1, type!!, SessionManager.searchFilter.ostan)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_sub_category, container, false)

        return rootView
    }

    override fun onDestroyView() {
        // Lets the presenter drop requests that are still pending before the views are torn down.
        presenter!!.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attachView has to run before setupViews, because the loadPage call inside setupViews
        // reports back through this view.
        presenter!!.attachView(this)
        presenter!!.detachView()
        setupViews()
    }

    companion object {
        private const val REQ_FILTER_CATEGORY = 400
    }
}
