/*
 * Screen that lists the signed-in user's own ads. onCreate injects the presenter, attaches this
 * activity as its view, then wires the buttons and the swipe refresh. Loads are requested on every
 * resume, on refresh and on a btnMyPost tap, and each one reads the token from the same
 * preferences file. The presenter reports back through the MyPostView methods. A login result
 * either reloads the list or resets the stored session, and onDestroy clears the presenter's
 * pending requests.
 */
package com.garritia.garritia_app.ui.my_post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity
import com.garritia.garritia_app.ui.manage_post.ManagePostActivity
import com.garritia.garritia_app.util.PrefsManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_post.*

class MyPostActivity : AppCompatActivity(), MyPostView,
    MyPostAdapter.OnItemClickListener {

    // Wrapping the base context lets ViewPump intercept view inflation for this activity.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    // Set by injectDependencies; it is lateinit, so any use before injection throws.
    @Inject lateinit var presenter: MyPostPresenter

    private val ads: ArrayList<AdItem> = ArrayList()
    // Every token read and reset in this screen uses this one preferences file.
    private val prefsName = "User_data"

    private fun initViews(){
        val pref = PrefsManager.getPrefs(applicationContext, prefsName)
        recyclerMyPost.layoutManager = LinearLayoutManager(this)
        recyclerMyPost.isNestedScrollingEnabled = false
        recyclerMyPost.setHasFixedSize(true)

        // The spinner starts on so that the first load shows progress; ErrorConsumer turns it off
        // on failure.
        setRefreshing(true)

        imgBackMyPost.setOnClickListener {
            finish()
        }

        btnMyPost.setOnClickListener {
            presenter.loadMyAds(PrefsManager.getToken(pref))
        }

        btnNewAddPost.setOnClickListener {
            val intent = Intent(this,ChooseCatActivity::class.java)
            intent.putExtra("activity","post")
            // Request code 1; the same launch is repeated in openNewPost.
            startActivityForResult(intent,1)
        }
    }

    private fun injectDependencies(){
        ActivityInjectorImpl.builder().setModule(ScreenFactory(this)).build().inject(this)
    }

    override fun openLogin() {
        val intent = Intent(this, AuthActivity::class.java)
        // Request code 200 is the only one onActivityResult acts on.
        startActivityForResult(intent, 200)
    }

    override fun showPosts(listAds: List<AdItem>) {
        relEmptyMyPost.visibility = View.GONE
        btnNewAddPost.visibility = View.VISIBLE
        // A new adapter is built on each call, so the shown list is replaced rather than appended.
        val adapter = MyPostAdapter(this, listAds)
        recyclerMyPost.adapter = adapter
    }

    override fun showError(error: String) {
        // The error text passed in is ignored; a fixed connection message is always shown.
        Toast.makeText(this,"خطای اتصال اینترنت",Toast.LENGTH_LONG).show()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        progressBarMyPost.isRefreshing = isRefreshing
    }

    override fun openNewPost() {
        val intent = Intent(this,ChooseCatActivity::class.java)
        intent.putExtra("activity","post")
        startActivityForResult(intent,1)
    }

    // This is the reverse of showPosts: the empty-state layout is shown and the new-post button is
    // hidden.
    override fun showEmpty() {
        relEmptyMyPost.visibility = View.VISIBLE
        btnNewAddPost.visibility = View.GONE
    }

    override fun onItemClick(item: AdItem) {
        val intent = Intent(this,ManagePostActivity::class.java)
        // putExtra only accepts an AdItem because it is Parcelable or Serializable.
        intent.putExtra("item",item)
        startActivityForResult(intent,5)
    }

    fun showLoginRequiredMessage() {
        val snackbar = Snackbar.make(relRoot, " لطفا وارد حساب کاربری خود شوید", Snackbar.LENGTH_LONG)
        val view = snackbar.view
        // The snackbar view is forced to right-to-left so the message lays out in that direction.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val pref = PrefsManager.getPrefs(applicationContext, prefsName)
        // Results for request codes 1 and 5 fall through with no action here.
        if (requestCode == 200){
            if (resultCode == RESULT_OK) {
                presenter.loadMyAds(PrefsManager.getToken(pref))
            }else{
                // A cancelled or failed login resets the stored token and login flag, so later
                // loads go out without the old session.
                PrefsManager.setToken(pref, "")
                PrefsManager.setLogin(pref, false)
                showLoginRequiredMessage()
            }
        }
    }

    override fun onBackPressed() {
        // Result code 5 is returned to the caller with no data intent.
        setResult(5)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_post)
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)

        // Injection must come before attachView, because presenter is lateinit.
        injectDependencies()
        presenter.attachView(this)
        initViews()

        // This does the same work as MyPostRefreshListener, but inline with the prefs read once in
        // onCreate.
        progressBarMyPost.setOnRefreshListener {
            presenter.loadMyAds(PrefsManager.getToken(prefs))
        }
    }

    // Runs on every resume, including the first: loadMyAds with the stored token requests this
    // user's ads through getMyAds.
    override fun onPostResume() {
        super.onPostResume()
        val pref = PrefsManager.getPrefs(applicationContext, prefsName)
        presenter.loadMyAds(PrefsManager.getToken(pref))
    }

    override fun onDestroy() {
        // Pending requests are cleared before super so that responses no longer reach this
        // destroyed view.
        presenter.destroy()
        super.onDestroy()
    }
}
