/*
 * Handles taps on the profile account button: if the fragment's preferences show a login, it shows
 * the exit dialog, otherwise it opens the auth screen.
 */
package com.garritia.garritia_app.menu

import com.garritia.garritia_app.util.PrefsManager

class AccountClickListener(private val fragment: ProfileFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val shr = PrefsManager.getPrefs(fragment.requireContext(), fragment.prefsName)
        if (PrefsManager.isLogin(shr)) {
            fragment.showExitDialog()
        } else {
            fragment.openAuthScreen()
        }
    }
}
