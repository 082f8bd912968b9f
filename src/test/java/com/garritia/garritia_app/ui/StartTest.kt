/*
 * Drives the app's start-up in Robolectric and checks where each start lands. The splash is
 * launched with the package's launcher intent, and the stored token decides whether it goes on to
 * the sign-in screen or the main screen. A server that cannot be reached leaves the splash and the
 * ad-code screen able to try again. Each test sets the `User_data` prefs or the API URL before it
 * launches a screen, then uses the launch, next, type, click and waitUntil helpers it inherits
 * from AppTest.
 */
package com.garritia.garritia_app.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.ui.auth_post.AuthPostActivity
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.register.RegisterActivity
import com.garritia.garritia_app.ui.splash.SplashActivity
import com.garritia.garritia_app.util.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start: splash, sign-in by the printed code, and a signed-in start. */
class StartTest : AppTest() {

    /**
     * Starts SplashActivity with the same intent the launcher uses. The !! fails the test if the
     * package has no launcher entry.
     */
    private fun splash() = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun aNewUserSignsInWithThePrintedCodeAndLaterStartsSignedIn() {
        next(splash(), RegisterActivity::class.java)
        // Signs in with the code the backend texted, so the prefs now hold the user id, a token
        // and the signed-in flag.
        signIn("09121234567")
        val prefs = PrefsManager.getPrefs(app, "User_data")
        assertEquals("09121234567", PrefsManager.getUserId(prefs))
        assertTrue(PrefsManager.isLogin(prefs))
        // The stored token passes check_login, so the next start goes on to the main screen.
        next(splash(), MainActivity::class.java)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val register = launch(RegisterActivity::class.java)
        type(register, ViewIds.txtPhoneLogin, "09121234567")
        click(register, ViewIds.btnLogin)
        waitUntil("the code") { backend.lastSms("09121234567") != null }
        // Always types a code that differs from the printed one: "000000", or "111111" when
        // "000000" is the code that was sent.
        type(register, ViewIds.txtCode, "000000".takeIf { it != backend.lastSms("09121234567") } ?: "111111")
        click(register, ViewIds.btnActive)
        waitUntil("the error") { register.findViewById<TextView>(ViewIds.lblErrorActive).text.toString() == "کد وارد شده اشتباه می باشد" }
    }

    @Test
    fun aTokenTheServerRefusesGoesBackToSignIn() {
        // The backend does not accept this token, so the splash's login check fails and it routes
        // to RegisterActivity instead of MainActivity.
        PrefsManager.setToken(PrefsManager.getPrefs(app, "User_data"), "Basic d3Jvbmc6d3Jvbmc=")
        next(splash(), RegisterActivity::class.java)
    }

    @Test
    fun anUnreachableServerLeavesTheSplashAndTheAdCodeScreenRetryable() {
        // Nothing listens on port 1 of loopback, so every call fails with a connection error. The
        // property is set before any screen is launched.
        System.setProperty("garritia.api.url", "http://127.0.0.1:1/api/v2/")
        PrefsManager.setToken(PrefsManager.getPrefs(app, "User_data"), "Basic d3Jvbmc6d3Jvbmc=")
        val splash = splash()
        waitUntil("the retry panel") { splash.findViewById<View>(ViewIds.relConnect).visibility == View.VISIBLE }
        val confirm = launch(AuthPostActivity::class.java, Intent(app, AuthPostActivity::class.java).putExtra("post_id", "1"))
        type(confirm, ViewIds.code_edit_text, "123456")
        click(confirm, ViewIds.btnSend)
        // Once the failed call returns, the send button is enabled again for another try.
        waitUntil("the send button back") { confirm.findViewById<View>(ViewIds.btnSend).isEnabled }
    }
}
