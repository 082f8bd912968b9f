/*
 * Lists subscription plans and starts a purchase of the one the user picks. onCreate injects and
 * attaches the presenter, registers this instance in ActivityHolder, wires the click listeners and
 * loads the plans with the stored token. showPlans hands the list to SubscribeBuyAdapter, which
 * reports selections back through onItemSelected into selectedType and selectedPrice.
 * SubscribeButtonListener reads those fields when the buy row is clicked. The presenter drives
 * setLoading, openUrl and showLogin during the flow.
 */
package com.garritia.garritia_app.ui.subscribe_buy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.ProductItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subscribe_buy.*

class SubscribeBuyActivity : AppCompatActivity(), SubscribeBuyView, SubscribeBuyAdapter.onItemClickListener {
    @Inject
    lateinit var presenter: SubscribeBuyPresenter

    // Internal so SubscribeButtonListener can open the same preference file.
    internal val PREFS_NAME = "User_data"
    private val TAG = "اپ نمونه"

    // Both fields stay empty until the adapter reports a plan; it reports the first plan by itself
    // on first bind unless that plan is disabled.
    internal var selectedType = ""
    internal var selectedPrice = ""

    private fun initListeners() {
        relSubscribe.setOnClickListener(SubscribeButtonListener(this))
        imgBackSubscribe.setOnClickListener(SubscribeBuyBackClickListener(this))
     }

    private fun initInjector() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }

    override fun showLogin() {
        val intent = Intent(this, AuthActivity::class.java)
        // Opens the login screen with request code 200.
        startActivityForResult(intent, 200)
    }

    override fun onItemSelected(post: ProductItem) {
        // The type sent with a purchase is the plan's cafebazaarId, not its name. Both fields
        // must be non-null, or this throws.
        selectedType = post.cafebazaarId!!
        selectedPrice = post.price!!

    }

    override fun showPlans(listSubscribe: MutableList<ProductItem>) {
        // The adapter casts its context to onItemClickListener, so passing this activity routes
        // selections here. Each call builds a fresh adapter whose selection starts at row 0.
        val adapter = SubscribeBuyAdapter(this, listSubscribe)
        recyclerSubscribe.layoutManager = LinearLayoutManager(this)
        recyclerSubscribe.adapter = adapter
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // While loading, the buy row ignores clicks and shows the spinner in place of its
            // label.
            relSubscribe.isEnabled = false
            spin_subscribe.visibility = View.VISIBLE
            lblSubscribe.visibility = View.GONE
        } else {
            relSubscribe.isEnabled = true
            spin_subscribe.visibility = View.GONE
            lblSubscribe.visibility = View.VISIBLE
        }

    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))

    }

    override fun openUrl(url: String) {
        // ACTION_VIEW lets the system choose an app for the URL; startActivity throws
        // ActivityNotFoundException if none can handle it.
        val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }


    // Injection and attachView precede loadPlans, whose callbacks reach back into this
    // activity.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe_buy)
        val prefs = PrefsManager.getPrefs(applicationContext, PREFS_NAME)
        initInjector()
        presenter.attachView(this)
        // Registered after attachView and before loading, so the static holder points at this
        // instance for the rest of its life.
        ActivityHolder.activity = this
        initListeners()
        presenter.loadPlans(PrefsManager.getToken(prefs))
    }

    override fun onDestroy() {
        presenter.destroy()
        // The identity check keeps an older instance being destroyed from clearing a newer
        // instance's entry.
        if (ActivityHolder.activity === this) ActivityHolder.activity = null
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Resets the buy row on each return to this screen, for example from the browser or the
        // login screen, so it is clickable again.
        setLoading(false)
    }


    // Holds the most recently created instance in a static field until that instance is
    // destroyed. The annotation silences lint's StaticFieldLeak check.
    class ActivityHolder {
        companion object {
            @SuppressLint("StaticFieldLeak")
            var activity: Activity? = null
        }
    }
}
