/*
 * Drives the rules, guide, about, app-report and blog screens with Robolectric against the backend
 * and checks what a user would see. Each test launches an activity and waits for text or a dialog
 * to settle. It then reads the result from views, from the latest SweetAlert dialog or from the
 * reports the backend kept. The report tests depend on sign-in state: a signed-in phone pre-fills
 * the mobile field, while a stored token the server refuses leaves the form open behind an error
 * dialog. The rules test changes the API address system property partway through, so its second
 * launch uses a different address from its first.
 */
package com.garritia.garritia_app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.a.ApiServiceInterface
import com.garritia.garritia_app.ui.about_app.AboutActivity
import com.garritia.garritia_app.ui.guide.GuideActivity
import com.garritia.garritia_app.ui.report_app.ReportAppActivity
import com.garritia.garritia_app.ui.rules.RulesActivity
import com.garritia.garritia_app.ui.rules.RulesPresenterImpl
import com.garritia.garritia_app.ui.rules.RulesResponseCallback
import com.garritia.garritia_app.util.PrefsManager
import com.google.android.material.textfield.TextInputLayout
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

/** The info screens: rules, guide, about, the app report and the blog tab. */
class InfoScreensTest : AppTest() {

    /**
     * Reads a TextView's text as a plain String; it throws if the activity's layout has no view
     * with that id.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Returns the error text a TextInputLayout shows under its field, or null when it shows none.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Returns the dialog shown most recently, cast to SweetAlertDialog. It is null when no dialog
     * has been shown, and the cast throws if the latest dialog is of another type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as SweetAlertDialog?

    @Test
    fun rulesGuideAndAboutShowTheServersTexts() {
        // Each triple pairs a screen with its text view and the prefix the backend's text starts
        // with; only the prefix is checked.
        val screens = listOf(
            Triple(RulesActivity::class.java, ViewIds.txtRules, "قوانین ثبت آگهی\n"),
            Triple(GuideActivity::class.java, ViewIds.txtGuid, "راهنمای قرارداد امن\n"),
            Triple(AboutActivity::class.java, ViewIds.txtAbout, "گرانتیا بازار آگهی های وام"))
        for ((screen, id, start) in screens) {
            val activity = launch(screen)
            // The test waits instead of asserting at once, because the text is filled in only
            // after the network answers.
            waitUntil("the text of ${screen.simpleName}") { text(activity, id).startsWith(start) }
        }
    }

    @Test
    fun theRulesScreenSurvivesAnEmptyAnswerAndStopsLoadingWithNoAnswer() {
        val rules = launch(RulesActivity::class.java)
        waitUntil("the rules") { text(rules, ViewIds.txtRules).startsWith("قوانین ثبت آگهی\n") }
        // The presenter's callback is given an answer with an empty body directly, after the real
        // text has loaded, so the assertion below shows that an empty answer leaves the shown
        // rules unchanged.
        RulesResponseCallback(rules.presenter as RulesPresenterImpl)
            .onResponse(ApiServiceInterface.createService().getRules(), Response.success(ResponseBody.create(null, "")))
        assertTrue(text(rules, ViewIds.txtRules).startsWith("قوانین ثبت آگهی\n"))
        // Later launches build their client on this address, where the test expects no server to
        // answer; the spinner must still end up GONE once the request fails.
        System.setProperty("garritia.api.url", "http://127.0.0.1:1/api/v2/")
        val offline = launch(RulesActivity::class.java)
        waitUntil("the spinner to go") { offline.findViewById<View>(ViewIds.spin_rules).visibility == View.GONE }
    }

    @Test
    fun aSignedInUserSendsAReportWithTheirNumberFilledIn() {
        signIn("09121234567")
        val report = launch(ReportAppActivity::class.java)
        // signIn stored this phone, so the form opens with the number already filled in.
        assertEquals("09121234567", text(report, ViewIds.report_mobile_edit_text))
        type(report, ViewIds.report_email_text, "user@mail.example")
        type(report, ViewIds.desc_edit_text, "صفحه آگهی باز نمی شود")
        click(report, ViewIds.btnSendReport)
        waitUntil("the answer") { dialog()?.contentText == "گزارش با موفقیت ارسال شد" }
        // Exactly one report was kept, carrying the signed-in phone both as the form's number and
        // as its sender.
        assertEquals(listOf(mapOf("email" to "user@mail.example", "desc" to "صفحه آگهی باز نمی شود",
            "phone_number" to "09121234567", "by" to "09121234567")), backend.appReports())
        dialog()!!.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Confirming the success dialog also finishes the report screen.
        assertTrue(report.isFinishing)
    }

    @Test
    fun aReportNeedsAnEmailAndAMobileAndARefusedOneKeepsTheForm() {
        val report = launch(ReportAppActivity::class.java)
        val required = report.getString(com.garritia.garritia_app.R.string.err_msg_required)
        // Signed out, the mobile field starts empty, so one tap shows both required errors and no
        // dialog appears.
        assertEquals("", text(report, ViewIds.report_mobile_edit_text))
        // A value of spaces only counts as an empty email.
        type(report, ViewIds.report_email_text, "  ")
        click(report, ViewIds.btnSendReport)
        assertEquals(required, error(report, ViewIds.report_email_input))
        assertEquals(required, error(report, ViewIds.report_mobile_text_input))
        assertNull(dialog())
        // A stored token the server refuses: the report is not kept and the screen stays.
        PrefsManager.setToken(PrefsManager.getPrefs(app, "User_data"), "Basic d3Jvbmc6d3Jvbmc=")
        type(report, ViewIds.report_email_text, "user@mail.example")
        type(report, ViewIds.report_mobile_edit_text, "09121234567")
        click(report, ViewIds.btnSendReport)
        waitUntil("the refusal") { dialog()?.contentText == "خطا" }
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog()!!.alerType)
        dialog()!!.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertTrue(backend.appReports().isEmpty() && !report.isFinishing)
    }

    @Test
    fun theBlogTabLoadsTheBlog() {
        val main = launch(com.garritia.garritia_app.ui.main.MainActivity::class.java)
        val bar = main.findViewById<ViewGroup>(ViewIds.space)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.first { it.text == "بلاگ" }.performClick()
        // Runs the fragment transaction queued by the tap before the fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        val blog = main.supportFragmentManager.findFragmentByTag("AboutFragment")!!
        assertTrue(blog.isVisible)
        // The cast requires the blog fragment's root view to be the WebView itself, and the loaded
        // address must include the mobile=true query.
        assertEquals("https://app-site.example/blog/?mobile=true", shadowOf(blog.requireView() as WebView).lastLoadedUrl)
    }
}
