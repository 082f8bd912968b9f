/*
 * Retry handler for the splash screen's connection panel. When online, it repeats the start-up
 * check: a stored token goes to the presenter for a login check, and an empty one leads to
 * registration.
 */
package com.garritia.garritia_app.ui.splash

import android.view.View
import com.garritia.garritia_app.util.NetworkUtils
import com.garritia.garritia_app.util.PrefsManager
import kotlinx.android.synthetic.main.activity_splash.*

class RelConnectClickListener(private val activity: SplashActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The panel is hidden first, so it reappears only when the device is still offline.
        activity.relConnect.visibility = View.GONE
        if (NetworkUtils.isConnected(activity.applicationContext)) {
            val preferences = PrefsManager.getPrefs(
                activity.applicationContext,
                activity.prefsName
            )
            if (PrefsManager.getToken(preferences) != "") {
                val token = PrefsManager.getToken(preferences)
                activity.presenter.checkLogin(token)
            } else {
                activity.navigateToRegister()
            }
        } else {
            activity.relConnect.visibility = View.VISIBLE
        }
    }
}
