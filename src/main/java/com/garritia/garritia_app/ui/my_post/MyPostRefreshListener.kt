/*
 * Swipe-refresh callback that reloads the user's ads through the activity's presenter, using the
 * token stored in the preferences given at construction.
 */
package com.garritia.garritia_app.ui.my_post

import android.content.SharedPreferences

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garritia.garritia_app.util.PrefsManager

internal class MyPostRefreshListener(private val activity: MyPostActivity, private val preferences: SharedPreferences) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.presenter.loadMyAds(PrefsManager.getToken(preferences))
    }
}
