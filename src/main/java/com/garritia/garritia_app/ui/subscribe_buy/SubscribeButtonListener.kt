/*
 * On click, tags the session as SUBSCRIBE and asks the activity's presenter to buy the selected
 * plan. It passes the stored token, the chosen price and cafebazaarId, and the user id from the
 * activity's preference file.
 */
package com.garritia.garritia_app.ui.subscribe_buy

import android.view.View
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.util.PrefsManager

class SubscribeButtonListener(private val activity: SubscribeBuyActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        SessionManager.setType("SUBSCRIBE")
        val prefs = PrefsManager.getPrefs(activity.applicationContext, activity.PREFS_NAME)
        activity.presenter.purchase(PrefsManager.getToken(prefs), activity.selectedPrice, activity.selectedType, PrefsManager.getUserId(prefs))

    }
}
