/*
 * Collects a search query. The text field opens focused and pre-filled from the session search
 * filter, and SearchEditorActionListener stores the submitted text back into that filter and
 * finishes with a result. The injected presenter is attached in onCreate after injection and
 * before the views are set up. Both the back button and system back close the screen.
 */
package com.garritia.garritia_app.ui.search

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.util.SessionManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : AppCompatActivity(), SearchView ,
    SearchListener {
    @Inject
    lateinit var presenter : SearchPresenter
    private val results: ArrayList<AdItem> = ArrayList()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun setupViews() {
        txtSearch.requestFocus()
        // The list uses a vertical linear layout. Nested scrolling is off so it scrolls with its
        // parent, and fixed size lets RecyclerView skip re-measuring itself when adapter contents
        // change.
        recyclerSearch!!.layoutManager = LinearLayoutManager(this)
        recyclerSearch.isNestedScrollingEnabled = false
        recyclerSearch.setHasFixedSize(true)
        showLoading(true)

        imgBackSearch.setOnClickListener(SearchBackClickListener(this))

        // Pre-fills the box with the query kept in the session search filter, so reopening
        // search shows the previous text.
        if(SessionManager.searchFilter.textSearch!=null){
            txtSearch.setText(SessionManager.searchFilter.textSearch)
        }
        txtSearch.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    private fun setupInjection() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build().inject(this)
    }

    fun showLoading(loading: Boolean) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Runs after finish, so this screen's exit uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setupInjection()
        presenter.attachView(this)
        setupViews()
    }

}
