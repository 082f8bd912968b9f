/*
 * Splash screen that decides where the user goes at launch. onCreate injects the presenter and
 * attaches itself as the view. When online, it asks for a check of the stored token, or goes to
 * registration if no token is stored; when offline, it shows the retry panel. After login is
 * confirmed, it requests the ad named by the opening link or starts the presenter's normal flow.
 */
package com.garritia.garritia_app.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.register.RegisterActivity
import com.garritia.garritia_app.util.NetworkUtils
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : AppCompatActivity(), SplashView {

    // Lateinit: onCreate reads it right after setupInjection, so injection must have filled it by
    // then.
    lateinit var presenter: SplashPresenter

    // Name of the preferences file that holds the stored token; RelConnectClickListener reads it
    // as well.
    internal val prefsName = "User_data"

    private fun setupInjection() {
        val builder = ActivityInjectorImpl.builder()
        builder.setModule(ScreenFactory(this))
        builder.build().inject(this)
    }

    // Opens the main screen with the ad passed as the "item" extra, and finishes the splash so
    // Back does not return here.
    override fun showAd(item: AdItem?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("item", item)
        startActivity(intent)
        finish()
    }

    override fun showError(message: String) {
        // The token check did not reach the server: the retry panel repeats it.
        relConnect.visibility = View.VISIBLE
    }

    private var token = ""
    // Wraps the base context with ViewPump, so its interceptors apply to views this activity
    // inflates.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun navigateToRegister() {
        startActivity(Intent(this, RegisterActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call must come before setContentView, because a window feature has to be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        // Injection and attachView run before any presenter call below, since both the presenter
        // and its view are lateinit.
        setupInjection()
        presenter.attachView(this)
        relConnect.setOnClickListener(RelConnectClickListener(this))
        if (NetworkUtils.isConnected(applicationContext)) {
            val preferences = PrefsManager.getPrefs(applicationContext, prefsName)
            // An empty stored token counts as not logged in, so registration opens without a
            // server check.
            if (PrefsManager.getToken(preferences)!= "")
            {
                val token = PrefsManager.getToken(preferences)
                presenter.checkLogin(token)
            }
            else
            {
                navigateToRegister()
            }
        } else {
            relConnect.visibility = View.VISIBLE
        }
    }

    override fun onLoginConfirmed() {
        val bundle = intent.extras
        // The link is read only when the launch intent carries non-empty extras. An intent with
        // data but no extras falls through to start.
        if (bundle != null && !bundle.isEmpty)
        {
            if (intent.data != null){
                val data = intent.data
                // the last path segment of the opened link is the ad id
                val id = data?.lastPathSegment
                if (id != null) {
                    val preferences = PrefsManager.getPrefs(applicationContext, prefsName)
                    val token = PrefsManager.getToken(preferences)
                    presenter.requestAd(token, id.toString())
                } else {
                    presenter.start()
                }
            } else {
                presenter.start()
            }
        } else {
            presenter.start()
        }
    }
}
