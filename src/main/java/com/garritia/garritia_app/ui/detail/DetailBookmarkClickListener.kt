package com.garritia.garritia_app.ui.detail

import android.content.SharedPreferences
import android.view.View
import android.widget.Toast

import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.util.PrefsManager

internal class DetailBookmarkClickListener(
    private val activity: DetailActivity,
    private val preferences: SharedPreferences,
    private val item: AdItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PrefsManager.isLogin(preferences)) {
            // The flag is flipped and shown before the server answers. updateBookmark gets the state
            // from before the tap, e.g. false when the item has just been bookmarked.
            item.isBookmark = !item.isBookmark!!
            activity.setFavorite(item.isBookmark!!)
            activity.presenter.updateBookmark(
                PrefsManager.getToken(preferences)!!, item.id.toString(), !item.isBookmark!!
            )
        } else {
            // A logged-out user gets a prompt and the login screen, and nothing is toggled.
            Toast.makeText(
                activity,
                "برای نشان کردن آگهی لطفا وارد حساب کاربری خود شوید.",
                Toast.LENGTH_SHORT
            ).show()
            activity.showLoginForResult()
        }
    }
}
