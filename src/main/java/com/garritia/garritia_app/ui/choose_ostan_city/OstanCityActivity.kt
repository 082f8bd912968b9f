/*
 * Lets the user pick a province or a city from a searchable list and returns the choice to the
 * activity that launched it. The launch intent's "state" extra decides which names the view model
 * loads from the Province.json asset. The adapter is bound to the view model's displayedItems
 * list, which SearchTextConsumer and UpdateListAction fill: each debounced text change filters
 * into filteredItems off the main thread, then diffs that into displayedItems on it. Every
 * subscription joins disposables, which onDestroy clears.
 */
package com.garritia.garritia_app.ui.choose_ostan_city

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.textChanges
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class OstanCityActivity : AppCompatActivity(), OstanCityView, OstanCityAdapter.OnItemClickListener {
    lateinit var presenter: OstanCityPresenter
   internal  lateinit var viewModel: OstanCityViewModel
    // CompositeDisposable is used to manage RxJava subscriptions
    internal  val disposables = CompositeDisposable()

    /**
     * The adapter passes back the status it was built with: "ostan" returns the name under the
     * "ostan" extra with result code 10, and any other value returns it under "city" with code 20,
     * so the caller tells the two apart by code. The launching intent is reused, so its own extras
     * go back as well.
     */
    override fun onItemSelected(name: String, status: String) {
        if (status == "ostan") {
            intent.putExtra("ostan", name)
            setResult(10, intent)
        } else {
            intent.putExtra("city", name)
            setResult(20, intent)
        }
        finish()
    }

    // region [On_Create_and_Destroy]______________________________________________________________
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ostan_city)

        // The view model must be assigned before initViews, because the adapter and the search
        // consumer both read it.
        viewModel = ViewModelProviders.of(this).get(OstanCityViewModel::class.java)

        // presenter is lateinit and is only set by inject, so attachView must come after this call
        // or it throws UninitializedPropertyAccessException.
        injectDependencies()
        presenter.attachView(this)
        initViews()
    }

    private fun initViews() {
        // If state is neither "ostan" nor "city", no names are loaded and the RecyclerView gets no
        // adapter.
        val state = intent.getStringExtra("state")
        if (state == "ostan") {
            val openAddRecomend = findViewById<EditText>(R.id.searchInput)
            openAddRecomend.setHint("استان خود را جستجو کنید")
            viewModel.loadProvinces("Province.json")
            findViewById<RecyclerView>(R.id.recyclerOstanCity).layoutManager = LinearLayoutManager(this)
            // The adapter keeps the displayedItems list itself, so UpdateListAction's in-place
            // edits reach it without a new adapter.
            findViewById<RecyclerView>(R.id.recyclerOstanCity).adapter = OstanCityAdapter(this, viewModel.displayedItems, "ostan")
        } else if (state == "city") {
            val openAddRecomend = findViewById<EditText>(R.id.searchInput)
            openAddRecomend.setHint("شهر خود را جستجو کنید")
            // This extra names the province whose cities are listed; loadCities compares it
            // exactly with each record's name.
            val text_search = intent.getStringExtra("text_search")
            viewModel.loadCities("Province.json", text_search)
            findViewById<RecyclerView>(R.id.recyclerOstanCity).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerOstanCity).adapter = OstanCityAdapter(this, viewModel.displayedItems, "city")
        }
        val searchInput = findViewById<EditText>(R.id.searchInput)
        // textChanges emits the current text on subscribe, so 200 ms later the empty query, which
        // every name contains, fills the list the first time. Typing within 200 ms of the previous
        // change drops the earlier text.
        searchInput.textChanges()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe(SearchTextConsumer(this))
                .addTo(disposables)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener(OstanCityBackClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }

    // endregion [On_Create_and_Destroy]____________________________________________________________

    // region [Overrides]__________________________________________________________________________

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

}
