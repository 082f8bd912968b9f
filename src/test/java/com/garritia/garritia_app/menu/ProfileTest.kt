/*
 * Robolectric tests of the main screen's profile tab, run through AppTest against a fresh backend
 * for each test. Each test reaches the tab through profile, which taps the bottom-bar label, idles
 * the main looper so the fragment transaction commits, and returns the fragment's view; assertions
 * then read labels and visibility from that view. Signing in goes either through AppTest.signIn on
 * the register screen or through the AuthActivity prompt, whose result has to be handed back to
 * MainActivity by hand with receiveResult. Codes that must be wrong are chosen to differ from
 * whatever lastSms holds.
 */
package com.garritia.garritia_app.menu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.ui.about_app.AboutActivity
import com.garritia.garritia_app.ui.advice.AdviceActivity
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.bank.BankActivity
import com.garritia.garritia_app.ui.bookmark.BookmarkActivity
import com.garritia.garritia_app.ui.crisp.ScripeChat
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.my_post.MyPostActivity
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyActivity
import com.garritia.garritia_app.ui.report_app.ReportAppActivity
import com.garritia.garritia_app.ui.rules.RulesActivity
import com.garritia.garritia_app.ui.subscribe.SubscribeActivity
import com.garritia.garritia_app.util.PrefsManager
import im.crisp.sdk.CrispChatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile tab: the account, its menu rows, signing out and the sign-in prompt. */
class ProfileTest : AppTest() {

    /**
     * Expected lblAcount text when no user is signed in; the label is compared exactly.
     */
    private val signedOut = "برای ثبت آگهی و اطلاعات تماس باید وارد حساب کاربری خود شوید"

    /**
     * Note the trailing space: lblAcount is compared exactly, so this must match to the last
     * character.
     */
    private fun signedIn(phone: String) = "شما با شماره موبایل $phone وارد شده اید "

    /** Taps the profile tab of the bottom bar and returns the tab's view. */
    private fun profile(main: MainActivity): View {
        // Tabs are found by label text, so every child of the bar must be a TextView or the cast
        // throws, and first throws if no label matches.
        val bar = main.findViewById<ViewGroup>(ViewIds.space)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.first { it.text == "پروفایل" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up by the tag ProfileFragment; the !! fails the test if the tap never added the
        // fragment.
        val fragment = main.supportFragmentManager.findFragmentByTag("ProfileFragment")!!
        assertTrue(fragment.isVisible)
        return fragment.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun shown(view: View, id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theSignedInProfileNamesTheUserAndEachRowOpensItsScreen() {
        val main = signIn("09121234567")
        val profile = profile(main)
        assertEquals(signedIn("09121234567"), text(profile, ViewIds.lblAcount))
        assertEquals("خروج از حساب", text(profile, ViewIds.txtAcount))
        // Each row id maps to the activity its click must start; the share row is checked
        // separately because it starts an ACTION_SEND intent, not a screen.
        val rows = mapOf(
            ViewIds.relMyPost to MyPostActivity::class.java, ViewIds.relSubscribe to SubscribeActivity::class.java,
            ViewIds.relBookmark to BookmarkActivity::class.java, ViewIds.relNotification to NotificationBuyActivity::class.java,
            ViewIds.relBank to BankActivity::class.java, ViewIds.relAdvice to AdviceActivity::class.java,
            ViewIds.relSupport to ScripeChat::class.java, ViewIds.relRules to RulesActivity::class.java,
            ViewIds.relAbout to AboutActivity::class.java, ViewIds.relReportApp to ReportAppActivity::class.java)
        // nextStartedActivity removes what it returns, so clearing the intents left from sign-in
        // lets each row be matched to exactly its own intent.
        shadowOf(main).clearNextStartedActivities()
        for ((row, screen) in rows) {
            profile.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        profile.findViewById<View>(ViewIds.relShaire).performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("گاریتیا: https://app-site.example/", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun signingOutClearsTheSessionAndTheProfileAsksToSignIn() {
        val profile = profile(signIn("09121234567"))
        // While signed in, txtAcount opens a dialog sheet, and its relExit row signs out and
        // closes it.
        profile.findViewById<View>(ViewIds.txtAcount).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(ViewIds.relExit).performClick()
        assertFalse(sheet.isShowing)
        // Signing out must reset the User_data prefs: the login flag goes false and the user id
        // and token are cleared.
        val prefs = PrefsManager.getPrefs(app, "User_data")
        assertFalse(PrefsManager.isLogin(prefs))
        assertEquals("", PrefsManager.getUserId(prefs))
        assertEquals("", PrefsManager.getToken(prefs))
        // The view taken before signing out updates in place; the tab isn't opened again.
        assertEquals(signedOut, text(profile, ViewIds.lblAcount))
        assertEquals("ورود به حساب", text(profile, ViewIds.txtAcount))
        assertFalse(shown(profile, ViewIds.relMyPost) || shown(profile, ViewIds.relSubscribe))
    }

    @Test
    fun signedOutTheProfileHidesTheAccountRowsAndSignsInThroughThePrompt() {
        // Launched directly, without signIn, so the tab starts in its signed-out state.
        val main = launch(MainActivity::class.java)
        val profile = profile(main)
        assertEquals(signedOut, text(profile, ViewIds.lblAcount))
        assertFalse(shown(profile, ViewIds.relMyPost) || shown(profile, ViewIds.relSubscribe))
        profile.findViewById<View>(ViewIds.txtAcount).performClick()
        // While signed out, txtAcount starts AuthActivity for a result instead of opening the
        // sheet.
        val prompt = shadowOf(main).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, prompt.intent.component!!.className)
        val auth = launch(AuthActivity::class.java, prompt.intent)
        type(auth, ViewIds.txtPhoneLogin, "09351112233")
        click(auth, ViewIds.btnLogin)
        waitUntil("the code") { backend.lastSms("09351112233") != null }
        type(auth, ViewIds.txtCode, backend.lastSms("09351112233"))
        click(auth, ViewIds.btnActive)
        // isFinishing shows that the prompt has set its result and closed.
        waitUntil("the prompt to close") { auth.isFinishing }
        // Robolectric doesn't deliver the result by itself, so the prompt's code and data are fed
        // to MainActivity, which must then refresh the same profile view.
        shadowOf(main).receiveResult(prompt.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertEquals(signedIn("09351112233"), text(profile, ViewIds.lblAcount))
        assertTrue(shown(profile, ViewIds.relMyPost) && shown(profile, ViewIds.relSubscribe))
    }

    @Test
    fun thePromptRefusesAMissingOrMalformedNumberAndAMissingOrWrongCode() {
        val auth = launch(AuthActivity::class.java)
        val error = { text(auth.window.decorView, ViewIds.lblError) }
        // These refusals are checked right after each click with no wait, so the messages must be
        // set on the main thread during the click.
        click(auth, ViewIds.btnLogin)
        assertEquals("شماره موبایل خود را وارد کنید", error())
        type(auth, ViewIds.txtPhoneLogin, "0912123")
        click(auth, ViewIds.btnLogin)
        assertEquals("شماره موبایل وارد شده معتبر نمی باشد", error())
        type(auth, ViewIds.txtPhoneLogin, "09121234567")
        click(auth, ViewIds.btnLogin)
        // A well-formed number does reach the backend; the test waits for the issued code before
        // trying any code.
        waitUntil("the code") { backend.lastSms("09121234567") != null }
        val codeError = { text(auth.window.decorView, ViewIds.lblErrorActive) }
        click(auth, ViewIds.btnActive)
        assertEquals("لطفا کد را وارد کنید!", codeError())
        // Picks whichever of two fixed codes differs from the one issued, so this code is always
        // wrong.
        type(auth, ViewIds.txtCode, if (backend.lastSms("09121234567") == "000000") "111111" else "000000")
        click(auth, ViewIds.btnActive)
        // Rejecting a wrong code needs the backend's answer, so the test waits for the message
        // instead of asserting at once.
        waitUntil("the refusal") { codeError() == "کد وارد شده اشتباه می باشد" }
        // After the refusal the prompt must still be open and no login stored.
        assertFalse(auth.isFinishing || PrefsManager.isLogin(PrefsManager.getPrefs(app, "User_data")))
    }

    @Test
    fun theSupportRowOpensTheChatForTheSignedInUser() {
        val main = signIn("09127654321")
        // next waits until MainActivity has started ScripeChat, then launches it from that intent.
        profile(main).findViewById<View>(ViewIds.relSupport).performClick()
        val chat = next(main, ScripeChat::class.java)
        // The chat view is searched among the children of the content root's first child; single
        // fails if there is none or more than one.
        val root = chat.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val view = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CrispChatView>().single()
        // The chat text must open with a fixed prefix, the signed-in number and a newline.
        assertTrue(view.text.startsWith("کاربر: 09127654321\n"))
    }
}
