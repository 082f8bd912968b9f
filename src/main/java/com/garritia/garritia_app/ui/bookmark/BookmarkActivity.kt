/*
 * Shows the user's bookmarked ads in a list and opens the screens reached from it. onCreate
 * injects a BookmarkPresenter, attaches this activity as its view and starts a load with the token
 * from the "User_data" preferences. BookmarkErrorHandler answers through setLoading, openLogin and
 * showError, and showAds puts a fetched list on screen. Pulling to refresh, coming back from login
 * with RESULT_OK, and coming back from a detail screen each start another load with the stored
 * token.
 */
package com.garritia.garritia_app.ui.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.models.AdListResponse
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.detail.DetailActivity
import com.garritia.garritia_app.util.PrefsManager.getPrefs
import com.garritia.garritia_app.util.PrefsManager.getToken
import com.garritia.garritia_app.util.PrefsManager.setLogin
import com.garritia.garritia_app.util.PrefsManager.setToken
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bookmark.*

class BookmarkActivity : AppCompatActivity(), BookmarkView, BookmarkAdapter.OnItemClickListener {

    // Filled by setupInjection, so it must be set before initViews or any listener uses it.
    @Inject
    lateinit var presenter: BookmarkPresenter
    private var ads: ArrayList<AdItem> = ArrayList()
    private val userDataPrefsName = "User_data"

    private fun initViews() {

        //******************************************************************************************** getting Preferences
        val preferences = getPrefs(applicationContext, userDataPrefsName)

        // The synthetic view lookup needs setContentView to have run, and onCreate calls it before
        // this method.
        recyclerBookmark!!.layoutManager = LinearLayoutManager(this)
        recyclerBookmark.isNestedScrollingEnabled = false
        recyclerBookmark.setHasFixedSize(true)

        //********************************************************************************* StartLoading
        setLoading(true)

        // Only this first load turns the spinner on in code, just above. A swipe refresh shows the
        // spinner by itself, and BookmarkErrorHandler hides it on failure.
        presenter.loadBookmarks(getToken(preferences))

        //********************************************************************************* backButton listener
        imgBackBookmark.setOnClickListener { onBackPressed() }

        //********************************************************************************* refreshListener
        progressBarBookmark.setOnRefreshListener(BookmarkRefreshListener(this, preferences))


    }

    private fun setupInjection() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }

    override fun openLogin() {
        val intent = Intent(this, AuthActivity::class.java)
        // Request code 200 marks the login screen. onActivityResult reloads on RESULT_OK and
        // otherwise clears the stored session.
        startActivityForResult(intent, 200)
    }

    override fun showAds(listAds: AdListResponse) {
        // Each response builds a new adapter over a copy of the returned list, which replaces any
        // earlier adapter.
        val adapter = BookmarkAdapter(this, ArrayList(listAds.ads))
        recyclerBookmark!!.adapter = adapter
    }

    override fun setLoading(show: Boolean) {
        progressBarBookmark.isRefreshing = show
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun showError(error: String) {
        Toast.makeText(
                this,
                "خطای اتصال اینترنت",
                Toast.LENGTH_LONG
        ).show()
    }

    override fun onItemClick(item: AdItem) {
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("item", item)
        // Request code 5 makes onActivityResult fetch the list again whatever the detail screen
        // returns.
        startActivityForResult(intent, 5)
    }

    fun showNoAccountSnackbar() {
        val snack = Snackbar.make(relRootBookmark, " لطفا وارد حساب کاربری خود شوید", Snackbar.LENGTH_LONG)
        val view = snack.view
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL)
        snack.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //******************************************************************************** getting Preferences
        val preferences = getPrefs(applicationContext, userDataPrefsName)

        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadBookmarks(getToken(preferences))
            } else {
                // Any result other than RESULT_OK, a cancelled login included, clears the token
                // and login flag before asking the user to sign in.
                setToken(preferences, "")
                setLogin(preferences, false)
                showNoAccountSnackbar()
            }
        }
        if(requestCode == 5){
            presenter.loadBookmarks(getToken(preferences))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)
        setupInjection()
        // This must come after setupInjection, which sets presenter, and before initViews, whose
        // load may answer through the attached view.
        presenter.attachView(this)
        initViews()
    }

    override fun onDestroy() {
        // Clearing the presenter's subscriptions stops pending requests from calling back into
        // this finished activity.
        presenter.destroy()
        super.onDestroy()
    }

}
