/*
 * Lists product items fetched by the injected presenter with the token stored in preferences, and
 * opens the login screen or a detail screen for a tapped item. onCreate injects, attaches this
 * screen as the presenter's view, wires the buttons, then loads. The presenter reports back
 * through showNotifications, setRefreshing, showMessage and showError. The login and detail
 * screens are both started with request code 200, and an OK result from either reloads the list
 * with a freshly read token.
 */
package com.garritia.garritia_app.ui.notification_buy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.ProductItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyActivity
import com.garritia.garritia_app.util.PrefsManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

class NotificationBuyActivity : AppCompatActivity(), NotificationBuyView, NotificationAdapter.OnItemClickListener {
    @Inject
    lateinit var presenter: NotificationBuyPresenter
    /**
     * The same preferences file is read in onCreate and in onActivityResult to get the token.
     */
    private val PREFS_NAME: String = "User_data"

    private fun setupListeners() {
        findViewById<ImageView>(ViewIds.imgBackNotification).setOnClickListener(NotificationBuyBackClickListener(this))
        // The button on the login panel gets a refresh listener, not a direct login call.
        findViewById<Button>(ViewIds.btnLogin).setOnClickListener(NotificationBuyRefreshClickListener(this))
    }

    private fun injectDependencies() {
        val activityComponent =  ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()

        activityComponent.inject(this)
    }

    override fun showLogin() {
        // Request code 200 is shared with onItemClick, so onActivityResult cannot tell which
        // screen returned.
        startActivityForResult(Intent(this, AuthActivity::class.java), 200)
    }

    override fun onItemClick(post: ProductItem) {
        startActivityForResult(Intent(this, SubNotificationBuyActivity::class.java).apply {
            // The detail screen reads these extras by their exact key strings, so renaming a key
            // on one side breaks the hand-off.
            putExtra("cafebazaar_id", post.cafebazaarId)
            putExtra("desc", post.desc)
            putExtra("key", post.key)
            putExtra("price", post.price)
            putExtra("name", post.name)
        }, 200)
    }

    override fun showNotifications(listSubscribe: List<ProductItem>) {
        // A successful load hides the login panel that showMessage may have shown before.
        findViewById<RelativeLayout>(ViewIds.relLogin).visibility = View.GONE
        // Each load builds a new adapter and layout manager, replacing the previous list.
        val adapter = NotificationAdapter(this, listSubscribe)
        findViewById<RecyclerView>(ViewIds.recyclerNotif).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerNotif).adapter = adapter
    }


    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) findViewById<SpinKitView>(ViewIds.spin_notif).visibility = View.VISIBLE
        else findViewById<SpinKitView>(ViewIds.spin_notif).visibility = View.GONE
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun showError(error: String) {
        // Errors are not shown on this screen.
    }

    override fun showMessage(message: String) {
        // ErrorConsumer's 422 branch uses this to show the login panel with its prompt.
        findViewById<RelativeLayout>(ViewIds.relLogin).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.txtDesc).text = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled login, leave the list unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val prefs =PrefsManager.getPrefs(applicationContext, PREFS_NAME)
            presenter.loadNotifications(PrefsManager.getToken(prefs))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_buy)
        val prefs =PrefsManager.getPrefs(applicationContext, PREFS_NAME)
        // Order matters: presenter exists only after injection, and attachView must precede
        // loadNotifications because the presenter's callbacks read its lateinit view.
        injectDependencies()
        presenter.attachView(this)
        setupListeners()
        presenter.loadNotifications(PrefsManager.getToken(prefs))

    }

    override fun onDestroy() {
        // The presenter's subscriptions are cleared before the activity is torn down.
        presenter.destroy()
        super.onDestroy()
    }



}
