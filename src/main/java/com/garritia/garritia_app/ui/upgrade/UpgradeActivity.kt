/*
 * Screen that lists upgrade plans and starts a purchase for the chosen one. onCreate injects the
 * presenter, attaches itself, registers in ActivityHolder, reads the id extra and asks for plans
 * with the stored token. showPlans builds a PlanAdapter whose selections fill type and amount. The
 * upgrade button sends those, with itemId, through the presenter, and a successful reply opens the
 * returned URL in another app. While loading, the button is disabled and a spinner replaces its
 * label.
 */
package com.garritia.garritia_app.ui.upgrade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog

import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.ProductItem
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_upgrade.*

class UpgradeActivity : AppCompatActivity(), UpgradeView, PlanAdapter.OnPlanSelectedListener {

    // Set by injectDependencies in onCreate; any use before that throws.
    @Inject
    lateinit var presenter: UpgradeContract
    fun getPrefsName(): String {
        return prefsName
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private val prefsName = "User_data"
    private val TAG = "اپ نمونه"
    var itemId = ""

    // Holds a static reference to the last activity passed to setActivity until it is called
    // again; onDestroy passes null for the activity it holds.
    class ActivityHolder {

        companion object {
            fun setActivity(activity: Activity?) {
                currentActivity = activity
            }

            @SuppressLint("StaticFieldLeak")
            var currentActivity: Activity? = null
        }

    }

    // type and amount stay empty until a plan is reported through onPlanSelected, and are sent as
    // they stand.
    var type = ""
    var amount = ""

    private fun injectDependencies() {
        val activityInjector =
            ActivityInjectorImpl.builder()
        activityInjector.setModule(ScreenFactory(this))
        activityInjector.build().inject(this)
    }

    private fun initViews() {
        itemId = intent.getStringExtra("id")
        imgBack.setOnClickListener(BackClickListener(this))
        relUpgrade.setOnClickListener(UpgradeClickListener(this))
    }


    override fun onUpgradeDone() {

    }

    // Both fields must be non-null, or this throws. type takes cafebazaarId and amount takes the
    // price.
    override fun onPlanSelected(post: ProductItem) {
        type = post.cafebazaarId!!
        amount = post.price!!

    }

    override fun showPlans(listSubscribe: List<ProductItem>) {
        // A new adapter on each call resets selection to row 0 and lets row 0 be reported again.
        val adapter_subscribers = PlanAdapter(this, listSubscribe)
        recyclerUpgrade!!.layoutManager = LinearLayoutManager(this)
        recyclerUpgrade!!.adapter = adapter_subscribers
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            relUpgrade.setEnabled(false)
            spin_upgrade.visibility = View.VISIBLE
            lblUpgrade.visibility = View.GONE
        } else {
            relUpgrade.setEnabled(true)
            spin_upgrade.visibility = View.GONE
            lblUpgrade.visibility = View.VISIBLE
        }
    }

    override fun showError(error: String) {
        SessionManager.setDialog(SweetAlertDialog(this))
        SessionManager.getDialog().changeAlertType(SweetAlertDialog.ERROR_TYPE)
        SessionManager.getDialog().setTitleText("")
        SessionManager.getDialog().setContentText(error)
        SessionManager.getDialog().setConfirmText("باشه")
        SessionManager.getDialog()
            .setCancelable(false)
        // Because the dialog is not cancelable, back and outside touches leave it open, and this
        // confirm button closes it.
        SessionManager.getDialog().setConfirmClickListener {
            it.dismissWithAnimation()
        }
        SessionManager.getDialog().show()


    }

    override fun openUrl(url: String) {
        // Throws ActivityNotFoundException when no installed app handles the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade)
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        // injectDependencies must run before attachView, and attachView before loadUpgrades,
        // because both rely on lateinit fields that throw when unset.
        injectDependencies()
        presenter.attachView(this)
        ActivityHolder.setActivity(this)
        initViews()
        presenter.loadUpgrades(PrefsManager.getToken(prefs))

    }

    override fun onDestroy() {
        presenter.destroy()
        // Clears the holder only if it still points here, so a newer instance that registered
        // since is kept.
        if (ActivityHolder.currentActivity === this) ActivityHolder.setActivity(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A 200 payment reply never turns loading off, so returning from the opened URL re-enables
        // the button here.
        showLoading(false)

    }
}
