/*
 * Runs the bookmark load again when the user swipes to refresh, reading the token each time from
 * the preferences given at construction.
 */
package com.garritia.garritia_app.ui.bookmark

import android.content.SharedPreferences
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garritia.garritia_app.util.PrefsManager.getToken

internal class BookmarkRefreshListener(
        val activity: BookmarkActivity,
        val preferences: SharedPreferences
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.presenter.loadBookmarks(getToken(preferences))
    }

}
