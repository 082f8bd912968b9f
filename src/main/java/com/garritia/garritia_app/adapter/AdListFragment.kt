/*
 * Shows the home ad list one page at a time. onCreate injects the presenter. onViewCreated
 * attaches the presenter, wires endless scroll, pull-to-refresh and the filter and search buttons,
 * then loads page 1 through onFilterChanged. Every load goes through loadPage, which records the
 * page, sets the loading field and passes the stored token and the session filter to
 * presenter.loadAds. The answers come back through showAds, appendAds, showEmpty, setLoading and
 * showError. onDestroyView stops the presenter, which clears the disposables of requests still in
 * flight.
 */
package com.garritia.garritia_app.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.AppModule
import com.garritia.garritia_app.di.component.FragmentInjectorImpl
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.models.AdListResponse
import com.garritia.garritia_app.ui.filter.FilterActivity
import com.garritia.garritia_app.ui.filter.FilterListener
import com.garritia.garritia_app.ui.search.SearchActivity
import com.garritia.garritia_app.util.EndlessScrollListener
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.SessionManager
import kotlinx.android.synthetic.main.fragment_list.*

/**
 * The home list, the first screen: the ads that match the session's search filter, 20 a page, with
 * endless scroll and pull-to-refresh. The filter and search screens it opens return 200 and 300 to
 * MainActivity, which reloads this list through onFilterChanged.
 */
class AdListFragment : Fragment(), AdListView, FilterListener {

    lateinit var presenter: AdListPresenter

    private var page = 1
    // Set while a page is asked for, cleared when ads arrive, so scrolling asks for one page at a time.
    private var loading = false
    private val ads = ArrayList<AdItem>()
    private var adapter: AdsAdapter? = null

    fun newInstance(): AdListFragment = AdListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so the lateinit presenter is set before onViewCreated
        // attaches and starts it; reading it earlier throws.
        FragmentInjectorImpl.builder().setModule(AppModule()).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            // Asks for the page after the last one requested, e.g. page 3 once page 2 was asked
            // for; isLoading holds back a second request until the first one's ads arrive.
            override fun loadMoreItems() = loadPage(page + 1)
            // No last page is ever reported. An empty later page reaches no view method, so the
            // loading field stays set and scrolling asks for nothing more until a reload from page
            // 1.
            override fun isLastPage() = false
            override fun isLoading() = loading
        })
        progressBar.setOnRefreshListener { loadPage(1) }
        imgFilter.setOnClickListener(FilterClickListener(this))
        imgSearch.setOnClickListener(SearchClickListener(this))
        presenter.start()
        onFilterChanged()
    }

    override fun onDestroyView() {
        presenter.stop()
        super.onDestroyView()
    }

    // Reloads the list from page 1 with the session's search filter.
    override fun onFilterChanged() {
        setLoading(true)
        loadPage(1)
    }

    private fun loadPage(newPage: Int) {
        page = newPage
        loading = true
        val sf = SessionManager.searchFilter
        val token = PrefsManager.getToken(PrefsManager.getPrefs(requireContext(), "User_data"))
        // Missing filter fields are sent as empty strings, and the page is sent as the number just
        // stored in page.
        presenter.loadAds(token, sf.textSearch ?: "", sf.type ?: "", sf.minCost ?: "", sf.maxCost ?: "",
            sf.city ?: "", sf.loanType ?: "", sf.warrantyType ?: "", sf.warrantyGiveType ?: "",
            sf.reqWarrantyType ?: "", page)
    }

    fun openFilter() {
        startActivityForResult(Intent(context, FilterActivity::class.java), 200)
    }

    fun openSearch() {
        startActivityForResult(Intent(context, SearchActivity::class.java), 300)
    }

    override fun showAds(response: AdListResponse) {
        relEmptyFilter.visibility = View.GONE
        ads.clear()
        ads.addAll(response.ads)
        // Page 1 builds a fresh adapter over the refilled list rather than updating the old one.
        adapter = AdsAdapter(requireActivity(), ads)
        recyclerView.adapter = adapter
        loading = false
    }

    override fun appendAds(response: AdListResponse) {
        ads.addAll(response.ads)
        // updateAds is passed the whole list, with the earlier pages and the new ads together.
        adapter?.updateAds(ads)
        loading = false
    }

    override fun showEmpty() {
        adapter?.clearAds()
        relEmptyFilter.visibility = View.VISIBLE
        loading = false
    }

    // The parameter hides the loading field, so only the spinner changes. The field is cleared
    // only by showAds, appendAds and showEmpty.
    override fun setLoading(loading: Boolean) {
        spin_list.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        progressBar.isRefreshing = refreshing
    }

    override fun showError(reason: String) {
        Toast.makeText(context, reason, Toast.LENGTH_LONG).show()
    }

    // Nothing calls it: the list shows no tags.
    override fun showTags(tags: ArrayList<String>) {
    }
}
