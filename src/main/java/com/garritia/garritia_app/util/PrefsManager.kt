/*
 * Keeps login state, user id, token, password, contact-access flag and bookmarks in a private
 * SharedPreferences file named by the caller, under the fixed keys at the end of the object.
 * Callers open that file with getPrefs and pass it to each getter or setter. Every setter uses
 * apply, so readers see the new value at once while the disk write finishes in the background.
 */
package com.garritia.garritia_app.util

import android.content.Context
import android.content.SharedPreferences

object PrefsManager {

    fun getPrefs(context: Context, prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getBookmarks(prefs: SharedPreferences): MutableSet<String>? {
        return prefs.getStringSet(bookmarksKey, null)
    }

    /**
     * Passing null removes the stored bookmarks, so getBookmarks returns null again.
     */
    fun setBookmarks(prefs: SharedPreferences, bookmarks: MutableSet<String>?) {
        val edit = prefs.edit()
        edit.putStringSet(bookmarksKey, bookmarks)
        edit.apply()
    }

    @JvmStatic
    fun setPassword(prefs: SharedPreferences, password: String?) {
        val edit = prefs.edit()
        edit.putString(passwordKey, password)
        edit.apply()
    }

    fun setAccessContact(prefs: SharedPreferences, accessContact: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(accessContactKey, accessContact)
        edit.apply()
    }

    fun getToken(prefs: SharedPreferences): String {
        // A missing token yields an empty string, never null.
        return prefs.getString(tokenKey, "") ?: ""
    }

    @JvmStatic
    fun setToken(prefs: SharedPreferences, token: String?) {
        val edit = prefs.edit()
        edit.putString(tokenKey, token)
        edit.apply()
    }


    @JvmStatic
    fun setLogin(prefs: SharedPreferences, value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(isLoginKey, value)
        edit.apply()
    }

    fun getUserId(prefs: SharedPreferences): String {
        return prefs.getString(userIdKey, "") ?: ""
    }

    @JvmStatic
    fun setUserId(prefs: SharedPreferences, userId: String?) {
        val edit = prefs.edit()
        edit.putString(userIdKey, userId)
        edit.apply()
    }

    fun isLogin(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean(isLoginKey, false)
    }

    /**
     * Changing these key strings leaves values stored under the old names unreadable.
     */
    private val userIdKey = "USER_ID"
    private val passwordKey = "PASSWORD"
    private val tokenKey = "TOKEN"
    private val bookmarksKey = "BOOKMARKS"
    private val isLoginKey = "Is_LOGIN"
    private val accessContactKey = "ACCESS_CONTACT"
}
