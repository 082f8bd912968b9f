/*
 * Shows the user's current credit or subscription, reloading it from the presenter each time the
 * screen resumes. onResume reads the token from the User_data preferences and calls loadCredit.
 * The presenter's consumers then call back into this view: setLoading toggles the spinner, and
 * showSubscription fills and reveals the content. setEmptyVisible shows the empty panel when there
 * is no credit. The presenter must be injected and attached before any load starts, and onDestroy
 * clears its pending requests.
 */
package com.garritia.garritia_app.ui.subscribe

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.CreditInfo
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subscribe.*

class SubscribeActivity : AppCompatActivity(), SubscribeView {

    @Inject
    lateinit var presenter: SubscribePresenter
    // Same preference file name that SubscribeBuyActivity uses, so both screens read the same
    // stored token.
    private val PREFS_NAME = "User_data"


    private fun initViews() {
        val preferences = PrefsManager.getPrefs(applicationContext, PREFS_NAME)
        imgBackMySubscribe.setOnClickListener(SubscribeBackClickListener(this))
        btnSubscribe.setOnClickListener(SubscribeBuyClickListener(this))
    }

    private fun initInjector() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }


    // Because this does nothing, an error whose message is "HTTP 500 " only stops the spinner on
    // this screen.
    override fun showEmpty() {
        // Nothing to do on this screen
    }

    override fun showSubscription(mySubscribe: CreditInfo){
        // The content panel stays hidden until a credit with hasCredit true arrives.
        relContent.visibility = View.VISIBLE
         txtExpire.setText(mySubscribe.expireDate)
         txtTitleSubscribe.setText(mySubscribe.creditType)
         txtDescSubscribe.setText(mySubscribe.creditDesc)
         // Glide loads the icon asynchronously, and the request is tied to this activity's
         // lifecycle.
         Glide.with(this).load(mySubscribe.creditIcon).into(imgIcon)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            spin_sub.visibility = View.VISIBLE
        } else {
            spin_sub.visibility = View.GONE
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun setEmptyVisible(state: Boolean) {
        if (state) {
            relEmpty.visibility = View.VISIBLE
        } else {
            relEmpty.visibility = View.GONE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe)
        // The presenter is a lateinit field and must be injected before attachView, or reading it
        // throws UninitializedPropertyAccessException.
        initInjector()
        presenter.attachView(this)
        initViews()
    }

    override fun onDestroy() {
        // Clears the presenter's subscriptions before the activity is torn down.
        presenter.destroy()
        super.onDestroy()
    }


    // The credit reloads on every resume, so the screen refreshes after the user returns from another
    // activity.
    override fun onResume() {
        super.onResume()
        val prefs = PrefsManager.getPrefs(applicationContext, PREFS_NAME)
        val userToken = PrefsManager.getToken(prefs)
        presenter.loadCredit(userToken)
    }
}
