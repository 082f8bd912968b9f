/*
 * Exercises the ad detail screen end to end against the test backend. postLoan creates and
 * confirms an ad through the app's own API client, then a user signs in and opens it from the home
 * list. The checks cover what DetailActivity shows and which screen it starts next. Bookmarks are
 * checked in two places: on the server through serverBookmarks, and on the device through
 * PrefsManager. Results between screens are handed back explicitly with receiveResult, and
 * server-side effects are polled with waitUntil because the app's calls are asynchronous.
 */
package com.garritia.garritia_app.ui.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.a.ApiServiceInterface
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.bookmark.BookmarkActivity
import com.garritia.garritia_app.ui.chart.ChartActivity
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.manage_post.ManagePostActivity
import com.garritia.garritia_app.ui.my_post.MyPostActivity
import com.garritia.garritia_app.ui.report.ReportActivity
import com.garritia.garritia_app.ui.send_report.SendReportActivity
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity
import com.garritia.garritia_app.util.PrefsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** An ad's detail, bookmarks, contact, the owner's view chart and reporting an ad. */
class DetailTest : AppTest() {

    /**
     * Ads posted without a token are filed under this number, so the texted code and the contact
     * phone belong to it.
     */
    private val seller = "09350000001"
    private val buyer = "09121234567"
    /**
     * A getter, so every use reads the `User_data` prefs afresh after a test has changed them.
     */
    private val prefs get() = PrefsManager.getPrefs(app, "User_data")

    /**
     * Each form value goes out as a separate text/plain multipart part.
     */
    private fun text(value: String) = RequestBody.create(MediaType.parse("text/plain"), value)
    private fun api() = ApiServiceInterface.createService()
    /** The text of a view the user sees, or null when it is hidden. */
    private fun shown(activity: Activity, id: Int) =
        activity.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
    /**
     * Compares the resource id the drawable was created from, so the assertions check which
     * bookmark icon is set rather than any pixels.
     */
    private fun bookmarkIcon(detail: Activity) =
        shadowOf(detail.findViewById<ImageView>(ViewIds.btn_bookmark).drawable).createdFromResId

    /** Posts a loan ad through the app's client and confirms it with the printed code; its id. */
    private fun postLoan(token: String = ""): String {
        // Without a token the ad is filed under the seller. With a token it is filed under the
        // signed-in user's id, so lastSms looks up the code sent to the same number.
        val phone = if (token == "") seller else PrefsManager.getUserId(prefs)
        // These values come back formatted on the detail screen. For example, 50000000 is shown as
        // "50,000,000 تومان", and 4 and 36 are shown with their units appended.
        val answer = api().createLoanAd(token, text("loan"), text("وام ۵۰ میلیونی"), text(phone), text("رضا"),
            text("a@mail.example"), text("تهران"), text("تهران"), text("50000000"), text("4"), text("36"),
            text("فروش"), text("price"), text("3000000"), text("وام بانک ملی")).execute()
        // get().toString() yields a String whether the JSON holds the id as a number or as text.
        val id = JSONObject(answer.body()!!.string()).get("post_id").toString()
        // Confirms the ad with the last code texted to that phone. Only after a 200 is the id
        // returned.
        assertEquals(200, api().validateAd(token, id, text(backend.lastSms(phone))).execute().code())
        return id
    }

    /**
     * The server's view of the bookmarks, as id strings so they compare directly with postLoan's
     * ids.
     */
    private fun serverBookmarks() =
        api().getBookmarks(PrefsManager.getToken(prefs)).blockingFirst().ads.map { it.id.toString() }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. Forcing a
     * 1080x1920 layout makes the row exist, and the !! fails if that position is not on screen.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first ad of the home list. */
    private fun openFromList(main: MainActivity): DetailActivity {
        // The home list lives inside the fragment tagged "ListFragment". requireView throws if
        // that fragment has no view yet.
        val list = main.supportFragmentManager.findFragmentByTag("ListFragment")!!.requireView()
            .findViewById<RecyclerView>(ViewIds.recyclerView)
        // The list fills asynchronously, so the test waits for at least one item before tapping.
        waitUntil("the list") { (list.adapter?.itemCount ?: 0) > 0 }
        row(list, 0).performClick()
        // Returns the DetailActivity that the row tap started.
        return next(main, DetailActivity::class.java)
    }

    @Test
    fun theListOpensAnAdWithItsFields() {
        postLoan()
        val detail = openFromList(signIn(buyer))
        assertEquals("وام ۵۰ میلیونی", shown(detail, ViewIds.txtTitle))
        assertEquals("فروش وام", shown(detail, ViewIds.txtType))
        assertEquals("تهران", shown(detail, ViewIds.txtLocation))
        assertEquals("50,000,000 تومان", shown(detail, ViewIds.txtCost))
        assertEquals("4 درصد", shown(detail, ViewIds.txtProfit))
        assertEquals("36 ماه", shown(detail, ViewIds.txtRefund))
        assertEquals("3,000,000 تومان", shown(detail, ViewIds.txtSellPrice))
        assertEquals("وام بانک ملی", shown(detail, ViewIds.txtDesc))
        // shown returns null for hidden views, so this asserts that a loan ad hides the bank line.
        assertEquals(null, shown(detail, ViewIds.txtBank))
    }

    @Test
    fun anAdBookmarkedOnItsDetailIsListedInTheBookmarksUntilRemoved() {
        val id = postLoan()
        val first = openFromList(signIn(buyer))
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, bookmarkIcon(first))
        // The icon switches at once on the tap, before the server answers, which is why the server
        // state is polled separately.
        click(first, ViewIds.btn_bookmark)
        assertEquals(R.drawable.ic_bookmark_black_24dp, bookmarkIcon(first))
        waitUntil("the bookmark") { serverBookmarks() == listOf(id) }

        val bookmarks = launch(BookmarkActivity::class.java)
        val list = bookmarks.findViewById<RecyclerView>(ViewIds.recyclerBookmark)
        waitUntil("the bookmarks") { list.adapter?.itemCount == 1 }
        assertEquals("وام ۵۰ میلیونی", row(list, 0).findViewById<TextView>(ViewIds.item_title).text.toString())
        row(list, 0).performClick()
        val detail = next(bookmarks, DetailActivity::class.java)
        click(detail, ViewIds.btn_bookmark)
        waitUntil("the removal") { serverBookmarks().isEmpty() }
        // Back from the detail, the bookmarks reload.
        shadowOf(bookmarks).receiveResult(detail.intent, Activity.RESULT_CANCELED, null)
        waitUntil("the reload") { list.adapter?.itemCount == 0 }
    }

    @Test
    fun contactSendsAUserWithoutCreditToBuyAndShowsThePhoneOnceBought() {
        postLoan()
        val detail = openFromList(signIn(buyer))
        click(detail, ViewIds.relInfoContact)
        // The buyer has no credit yet, so tapping contact opens the purchase screen instead of the
        // contact details.
        val buy = next(detail, SubscribeBuyActivity::class.java)

        // Setup: the buyer pays a subscription on the stand-in's payment page.
        val token = PrefsManager.getToken(prefs)
        // Uses the first plan; its price and plan id must be non-null for the payment request.
        val plan = api().getPlans(token).blockingFirst()[0]
        val url = JSONObject(api().requestPaymentUrl(token, text(plan.price!!), text(plan.cafebazaarId!!), text(buyer))
            .execute().body()!!.string()).getString("url")
        // markPaid returns true only if the backend recognised the payment URL, after which the
        // buyer has credit.
        assertTrue(backend.markPaid(url))

        // RESULT_OK from the purchase screen makes the detail screen ask for the contact again,
        // and this time it succeeds with a bottom sheet.
        shadowOf(detail).receiveResult(buy.intent, Activity.RESULT_OK, null)
        waitUntil("the contact sheet") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(seller, sheet.findViewById<TextView>(ViewIds.txtPhone).text.toString())
        assertEquals("a@mail.example", sheet.findViewById<TextView>(ViewIds.txtMail).text.toString())
        // Tapping the phone row starts ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing a call.
        sheet.findViewById<View>(ViewIds.relPhone).performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$seller", dial.dataString)
    }

    @Test
    fun theOwnerSeesTheViewsOfTheirAdOnTheChart() {
        // The seller signs in first, so postLoan takes the token path and the ad belongs to the
        // signed-in user.
        signIn(seller)
        val id = postLoan(PrefsManager.getToken(prefs))
        // Each tokenless getAd counts as one view, so today's bar must read 2.
        repeat(2) { api().getAd("", id).blockingFirst() } // two visitors

        val myPosts = launch(MyPostActivity::class.java)
        val list = myPosts.findViewById<RecyclerView>(ViewIds.recyclerMyPost)
        waitUntil("my ads") { list.adapter?.itemCount == 1 }
        row(list, 0).performClick()
        val manage = next(myPosts, ManagePostActivity::class.java)
        click(manage, ViewIds.relviewCount)
        val chart = next(manage, ChartActivity::class.java).findViewById<View>(ViewIds.mChart)
        // Renders the chart into an offscreen 800x600 bitmap and collects the texts the shadow
        // canvas recorded. It is a lambda because the data arrives asynchronously, so it is drawn
        // again on each check.
        val drawn = {
            val canvas = Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888))
            chart.layout(0, 0, 800, 600)
            chart.draw(canvas)
            (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
        }
        // One bar, today's, labelled with its date and showing 2.
        waitUntil("the chart") { drawn().contains("2") }
        // Exactly one label matches the yyyy-mm-dd pattern, meaning the chart has a single day's
        // bar.
        assertEquals(1, drawn().count { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) })
    }

    @Test
    fun anAdReportedFromItsDetailReachesTheServer() {
        val id = postLoan()
        val detail = openFromList(signIn(buyer))
        click(detail, ViewIds.relReport)
        val report = next(detail, ReportActivity::class.java)
        // Picks the second radio button; its label is the reason expected to reach the server.
        val reason = report.findViewById<RadioGroup>(ViewIds.rgReason).getChildAt(1) as RadioButton
        reason.performClick()
        click(report, ViewIds.btnSend)
        val send = next(report, SendReportActivity::class.java)
        type(send, ViewIds.report_email_text, "b@mail.example")
        type(send, ViewIds.desc_edit_text, "شماره تماس نادرست است")
        click(send, ViewIds.btnSendReport)

        waitUntil("the answer") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.alerType == SweetAlertDialog.SUCCESS_TYPE }
        // The backend records one map per report. "by" is the buyer's phone, taken from the token
        // used to send it.
        assertEquals(listOf(mapOf("post_id" to id, "type_report" to reason.text.toString(), "email" to "b@mail.example",
            "desc" to "شماره تماس نادرست است", "by" to buyer)), backend.adReports())
        // Confirming the dialog finishes SendReportActivity. Its result is then passed to
        // ReportActivity, which finishes in turn.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(send.isFinishing)
        shadowOf(report).receiveResult(send.intent, shadowOf(send).resultCode, shadowOf(send).resultIntent)
        assertTrue(report.isFinishing)
    }

    // ---- The rules these rest on ------------------------------------------------------------

    @Test
    fun contactAndBookmarksAskForSignInWhenSignedOutOrRefused() {
        postLoan()
        val main = signIn(buyer)
        val token = PrefsManager.getToken(prefs)
        // Signed out (as the bookmarks screen leaves it after a refused sign-in).
        PrefsManager.setToken(prefs, "")
        // With the token cleared and the login flag off, every action that needs a user must route
        // to AuthActivity.
        PrefsManager.setLogin(prefs, false)
        val detail = openFromList(main)
        click(detail, ViewIds.btn_bookmark)
        assertEquals("برای نشان کردن آگهی لطفا وارد حساب کاربری خود شوید.", ShadowToast.getTextOfLatestToast())
        // The bookmark tap shows the toast and starts AuthActivity. next consumes that start, so
        // the following next sees the one the contact tap makes.
        next(detail, AuthActivity::class.java)
        click(detail, ViewIds.relInfoContact)
        val auth = next(detail, AuthActivity::class.java)
        // The bookmarks screen opened while signed out goes straight to sign-in.
        next(launch(BookmarkActivity::class.java), AuthActivity::class.java)

        // Signed in there, the contact is asked for again: no credit, so the purchase screen.
        PrefsManager.setToken(prefs, token)
        PrefsManager.setLogin(prefs, true)
        // The signed-out bookmark tap never reached the server.
        assertTrue(serverBookmarks().isEmpty())
        // RESULT_OK from sign-in makes the detail screen retry contact. With no credit, that retry
        // leads to the purchase screen.
        shadowOf(detail).receiveResult(auth.intent, Activity.RESULT_OK, null)
        next(detail, SubscribeBuyActivity::class.java)

        // A stored token the server refuses (500) goes to sign-in.
        PrefsManager.setToken(prefs, "Basic " + Base64.getEncoder().encodeToString("$buyer:0".toByteArray()))
        click(detail, ViewIds.relInfoContact)
        next(detail, AuthActivity::class.java)
    }

    @Test
    fun aReopenedAdKeepsItsBookmarkFromPrefsSoATapRemovesIt() {
        val id = postLoan()
        val first = openFromList(signIn(buyer))
        // Android hands each detail screen its own copy of the row's ad, still unmarked.
        val parcel = Parcel.obtain()
        first.intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val again = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        click(first, ViewIds.btn_bookmark)
        // Waits for the id to appear in the prefs' bookmark set. The null-safe comparison covers
        // the case where no set exists yet.
        waitUntil("the bookmark kept") { PrefsManager.getBookmarks(prefs)?.contains(id) == true }
        assertEquals(listOf(id), serverBookmarks())

        val reopened = launch(DetailActivity::class.java, again)
        // The reopened screen shows the marked icon even though its extra says unmarked, which
        // proves it takes the state from prefs.
        assertEquals(R.drawable.ic_bookmark_black_24dp, bookmarkIcon(reopened))
        click(reopened, ViewIds.btn_bookmark)
        waitUntil("the removal") { serverBookmarks().isEmpty() }
    }

    @Test
    fun eachBookmarkIsKeptOnTheDeviceAtOnceAndReachesThePrefsFile() {
        // Both ads are filed under the seller. Each postLoan validates with the latest code, so
        // the two do not interfere.
        val ids = listOf(postLoan(), postLoan())
        val main = signIn(buyer)
        val list = main.supportFragmentManager.findFragmentByTag("ListFragment")!!.requireView()
            .findViewById<RecyclerView>(ViewIds.recyclerView)
        waitUntil("the list") { list.adapter?.itemCount == 2 }
        // Opens each of the two rows in turn and bookmarks it, checking the prefs right after each
        // tap.
        for (position in 0..1) {
            row(list, position).performClick()
            val detail = next(main, DetailActivity::class.java)
            click(detail, ViewIds.btn_bookmark)
            // Kept before the server answers, the first bookmark too.
            assertTrue(PrefsManager.getBookmarks(prefs)!!.contains(detail.adId.toString()))
        }
        // The prefs named `User_data` are stored as `shared_prefs/User_data.xml` under dataDir.
        // The file can trail the in-memory value, hence the wait.
        val file = File(app.dataDir, "shared_prefs/User_data.xml")
        // Every id must appear as a `<string>` element, as a string set is written.
        waitUntil("the prefs file") { file.exists() && ids.all { file.readText().contains("<string>$it</string>") } }
    }

    @Test
    fun withTheServerDownTheContactAndTheChartStopLoading() {
        val id = postLoan()
        val detail = openFromList(signIn(buyer))
        // Closing the backend makes every later call fail.
        backend.close()
        click(detail, ViewIds.relInfoContact)
        // The contact button is disabled while its call runs and enabled again when the call
        // fails.
        waitUntil("the contact's failure") { detail.findViewById<View>(ViewIds.relInfoContact).isEnabled }
        val chart = launch(ChartActivity::class.java, Intent(app, ChartActivity::class.java).putExtra("id", id))
        // The chart screen's refresh indicator stops once its failed load returns.
        waitUntil("the chart's failure") { !chart.findViewById<SwipeRefreshLayout>(ViewIds.progressBarMyPost).isRefreshing }
    }

    @Test
    fun theReportFormNeedsEmailAndMobileAndShowsAServerError() {
        val id = postLoan()
        val detail = openFromList(signIn(buyer))
        click(detail, ViewIds.relReport)
        val report = next(detail, ReportActivity::class.java)
        click(report, ViewIds.btnSend)
        val send = next(report, SendReportActivity::class.java)
        // Clears the mobile field and leaves the email empty, so both inputs must show the
        // required-field error.
        type(send, ViewIds.report_mobile_edit_text, "")
        click(send, ViewIds.btnSendReport)
        val required = send.getString(R.string.err_msg_required)
        assertEquals(required, send.findViewById<TextInputLayout>(ViewIds.report_email_input).error.toString())
        assertEquals(required, send.findViewById<TextInputLayout>(ViewIds.report_mobile_text_input).error.toString())

        // The ad is deleted meanwhile: the server refuses the report.
        val owner = "Basic " + Base64.getEncoder().encodeToString("$seller:${backend.lastSms(seller)}".toByteArray())
        // The ad is deleted with a reason, so the report sent next refers to an ad that no longer
        // exists.
        assertEquals(200, api().deleteDashboardAd(owner, id, text("فروخته شد")).execute().code())
        type(send, ViewIds.report_email_text, "b@mail.example")
        type(send, ViewIds.report_mobile_edit_text, buyer)
        click(send, ViewIds.btnSendReport)
        waitUntil("the answer") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.alerType == SweetAlertDialog.ERROR_TYPE }
        assertEquals("خطا", (ShadowDialog.getLatestDialog() as SweetAlertDialog).contentText)
        // The refused report was not stored.
        assertTrue(backend.adReports().isEmpty())
    }
}
