/*
 * Upgrade button handler. It marks the session type and reads the token from the activity's prefs
 * on each click. It then passes amount, type and itemId as buyUpgrade's amount, type and getter.
 */
package com.garritia.garritia_app.ui.upgrade

import android.view.View

import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager

class UpgradeClickListener(private val activity: UpgradeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SessionManager.setType("UPGRADE")
        val prefs = PrefsManager.getPrefs(activity.applicationContext, activity.getPrefsName())

        activity.presenter.buyUpgrade(
            PrefsManager.getToken(prefs),
            activity.amount, activity.type, activity.itemId
        )

    }

}
