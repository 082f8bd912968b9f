package com.garritia.garritia_app.ui.manage_post

import android.view.View

import com.garritia.garritia_app.util.PrefsManager

/**
 * Reads the token and user id from the activity's prefs file. The user id is passed in
 * sendActivationCode's mobile parameter.
 */
internal class SendCodeClickListener(private val activity: ManagePostActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val prefs = PrefsManager.getPrefs(
            activity.applicationContext,
            activity.getPrefsName()
        )
        activity.presenter.sendActivationCode(
            PrefsManager.getToken(prefs),
            activity.item!!.id.toString(),
            PrefsManager.getUserId(prefs)
        )
    }
}
