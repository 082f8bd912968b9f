/*
 * Runs the ad posting, listing, editing and deleting flows through the app's screens. A recording
 * proxy sits between the app and the test backend: recordWhatIsSent points the API URL at a local
 * socket that forwards each request and keeps its method, route and body in sent. lastSent and
 * count then inspect the multipart forms the app actually built. The kinds table describes the six
 * ad kinds: which views fill, and which parts and values the request must carry. holdAd and loan
 * create ads directly over HTTP, form and openForm open the screens, and back hands each finished
 * child's result to its parent.
 */
package com.garritia.garritia_app.ui.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.auth_post.AuthPostActivity
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity
import com.garritia.garritia_app.ui.delete_post.DeletePostActivity
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.manage_post.ManagePostActivity
import com.garritia.garritia_app.ui.my_post.MyPostActivity
import com.garritia.garritia_app.ui.user_info.UserInfoActivity
import com.garritia.garritia_app.util.PrefsManager
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import kotlin.concurrent.thread

/** Posting, listing, editing and deleting ads, through the screens as the app opens them. */
class PostAdTest : AppTest() {

    /**
     * Every ad here is posted under this number, so each confirmation code is read back from
     * lastSms(phone).
     */
    private val phone = "09121234567"
    /**
     * Shared between the proxy threads and the test thread; it is only touched inside
     * synchronized(sent).
     */
    private val sent = mutableListOf<String>()
    /**
     * Port 0 asks for any free port, with a backlog of 50, bound to loopback. JUnit builds a new
     * instance for each test, so each test gets its own socket.
     */
    private val recorder = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** Passes the app's calls on to the stand-in byte for byte, keeping each: what the stand-in received. */
    @Before
    fun recordWhatIsSent() {
        // The accept loop runs in a daemon thread so it cannot keep the JVM alive. It ends when
        // stopRecorder closes the socket and accept throws.
        thread(isDaemon = true) {
            while (true) {
                val client = try { recorder.accept() } catch (closed: IOException) { break }
                // Each connection carries one request. It is forwarded, the backend's reply is
                // relayed until the backend's stream ends, and then both sockets close.
                thread(isDaemon = true) {
                    client.use { Socket(InetAddress.getLoopbackAddress(), backend.port()).use { stand ->
                        val head = StringBuilder()
                        // Reads the headers one byte at a time up to the blank line. If the stream
                        // ends mid-head, the thread returns without forwarding anything. Bytes map
                        // one-to-one to chars, which the ISO_8859_1 encoding below reverses
                        // exactly.
                        while (!head.endsWith("\r\n\r\n")) head.append(client.getInputStream().read().takeIf { it >= 0 }?.toChar() ?: return@thread)
                        // The body length comes from Content-Length, matched case-insensitively.
                        // For example, "content-length: 512" reads 512 bytes; without the header,
                        // no body is read.
                        val body = client.getInputStream().readNBytes(Regex("(?i)content-length: *(\\d+)").find(head)?.groupValues?.get(1)?.toInt() ?: 0)
                        // Keeps the method and the path after /api/v2/, then the body. For
                        // example, "POST /api/v2/ads/3/validate HTTP/1.1" is recorded as "POST
                        // ads/3/validate".
                        synchronized(sent) { sent.add(head.split(" ")[0] + " " + head.split(" ")[1].substringAfter("/api/v2/") + "\n" + String(body)) }
                        // The head and body go to the backend unchanged.
                        stand.getOutputStream().write(head.toString().toByteArray(Charsets.ISO_8859_1) + body)
                        stand.getInputStream().copyTo(client.getOutputStream())
                    } }
                }
            }
        }
        // From here on the app's client talks to the proxy instead of the backend.
        System.setProperty("garritia.api.url", "http://127.0.0.1:${recorder.localPort}/api/v2/")
    }

    @After
    fun stopRecorder() = recorder.close()

    /** The parts of the last request sent to [route] ("POST ads"): name to values. */
    private fun lastSent(route: String): Map<String, List<String>> {
        // The "\n" after the route makes it match whole, so "POST ads" never picks up "POST
        // ads/update". last throws if no such request was sent.
        val body = synchronized(sent) { sent.last { it.startsWith("$route\n") } }
        // Captures each part's name, skips its remaining header lines up to the blank line, then
        // takes the shortest body that ends at CRLF plus the boundary dashes. Repeated names such
        // as fields[warranty_type][] are grouped into one list, in the order sent.
        return Regex("name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)
            .findAll(body).groupBy({ it.groupValues[1] }, { it.groupValues[2] })
    }

    /**
     * How many recorded requests went to exactly this route.
     */
    private fun count(route: String) = synchronized(sent) { sent.count { it.startsWith("$route\n") } }

    private fun token() = PrefsManager.getToken(PrefsManager.getPrefs(app, "User_data"))

    /** The ads the stand-in holds for the signed-in user. */
    private fun held(): JSONArray = JSONArray(http(Request.Builder().url(backend.apiUrl() + "myads").header("Authorization", token())))

    /**
     * Uses a fresh client per call. The !! fails the test on a reply with no body.
     */
    private fun http(request: Request.Builder) = OkHttpClient().newCall(request.build()).execute().body()!!.string()

    /** An ad the stand-in holds for the signed-in user, confirmed with its printed code; its id. */
    private fun holdAd(vararg parts: Pair<String, String>): Int {
        // phone_number is always present, so the backend texts the confirmation code to phone.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("phone_number", phone)
        parts.forEach { form.addFormDataPart(it.first, it.second) }
        val id = JSONObject(http(Request.Builder().url(backend.apiUrl() + "ads").header("Authorization", token()).post(form.build()))).getInt("post_id")
        val code = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("active_code", backend.lastSms(phone)!!).build()
        // Validates with the last code texted to phone, so the ad counts as confirmed without any
        // screen being involved.
        http(Request.Builder().url(backend.apiUrl() + "ads/$id/validate").header("Authorization", token()).post(code))
        return id
    }

    /**
     * A sell price is sent only for the "price" type; any other type sends an empty value. For
     * example, loan("x", "فروش", "tavafoghi") sends fields[loan_price_sell] as "".
     */
    private fun loan(title: String, type: String, priceType: String) = holdAd(
        "type" to "loan", "title" to title, "fields[loan_cost]" to "1500000", "fields[loan_profit]" to "18", "fields[loan_ghest]" to "36",
        "fields[loan_type_corporation]" to type, "fields[loan_price_type]" to priceType,
        "fields[loan_price_sell]" to if (priceType == "price") "1800000" else "", "fields[loan_description]" to "بی واسطه")

    /** The rows [list] shows, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // An 8000px height lets every row of these short lists be laid out. A RecyclerView's
        // children are only its laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Fills the form of [kind] as a user would: types each text, picks the spinner label, ticks the guarantees. */
    private fun fill(post: PostActivity, kind: Kind) = kind.fields.filter { it.view != 0 }.forEach { f ->
        when (val view = post.findViewById<View>(f.view)) {
            is RecyclerView -> rows(view).map { it.findViewById<CheckBox>(ViewIds.chbWarranty) }.first { it.text == f.typed }.performClick()
            is Spinner -> view.setSelection((0 until view.count).first { view.getItemAtPosition(it) == f.typed }).also { waitUntil { true } }
            else -> type(post, f.view, f.typed)
        }
    }

    /** Hands [child]'s result back to [parent], as Android does once the child finishes. */
    private fun back(child: Activity, parent: Activity) {
        // The child must have finished first; until then its result code and intent are not final.
        waitUntil("${child.javaClass.simpleName} to finish") { child.isFinishing }
        // Passing the child's own intent back lets the parent match the result to the request that
        // started it.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun pick(userInfo: UserInfoActivity, field: Int, name: String) {
        click(userInfo, field)
        val picker = next(userInfo, OstanCityActivity::class.java)
        // A lambda, so the list is laid out again on each call; the rows only appear once the
        // picker's data has loaded.
        val row = { rows(picker.findViewById(ViewIds.recyclerOstanCity)).firstOrNull { it.findViewById<TextView>(ViewIds.txtTitle).text == name } }
        waitUntil("$name in the list") { row() != null }
        row()!!.performClick()
        back(picker, userInfo)
    }

    /** Centre button, the kind's row, the poster's details: the form of that kind. */
    private fun openForm(main: MainActivity, row: Int, title: String): Triple<ChooseCatActivity, UserInfoActivity, PostActivity> {
        val space = main.findViewById<ViewGroup>(ViewIds.space)
        (0 until space.childCount).map { space.getChildAt(it) }.first { it is TextView && it.text == "+" }.performClick()
        val chooseCat = next(main, ChooseCatActivity::class.java)
        // The row index is the kind's index, so the kinds list must keep the chooser's order.
        rows(chooseCat.findViewById(ViewIds.recyclerCategory))[row].performClick()
        val userInfo = next(chooseCat, UserInfoActivity::class.java)
        type(userInfo, ViewIds.title_edit_text, title)
        pick(userInfo, ViewIds.relOstan, "تهران")
        pick(userInfo, ViewIds.relCity, "تهران")
        click(userInfo, ViewIds.btnNext)
        // All three screens are returned because the test has to hand each result back up the
        // chain.
        return Triple(chooseCat, userInfo, next(userInfo, PostActivity::class.java))
    }


    /** A form field: its view (0: none), what the user enters there, the multipart part it sends and the value sent. */
    private class F(val view: Int, val typed: String, val part: String, val sent: String = typed)

    /** A kind of ad, in its row order in the chooser: its fields and the inputs that must not stay empty. */
    private class Kind(val name: String, val required: List<Int>, vararg val fields: F)

    /**
     * Each entry pairs views, inputs and expected parts. For example, the loan spinner label "وارد
     * کردن قیمت" must go out as "price", and fields[loan_type_corporation] has no view but must
     * carry "فروش".
     */
    private val kinds = listOf(
        Kind("loan", listOf(ViewIds.cost_text_input, ViewIds.profit_text_input, ViewIds.bazpardakht_text_input, ViewIds.loan_desc_text_input),
            F(ViewIds.cost_edit_text, "1500000", "fields[loan_cost]"), F(ViewIds.payment_type_spinner, "وارد کردن قیمت", "fields[loan_price_type]", "price"),
            F(ViewIds.price_edit_text, "1800000", "fields[loan_price_sell]"), F(ViewIds.profit_edit_text, "18", "fields[loan_profit]"),
            F(ViewIds.bazpardakht_edit_text, "36", "fields[loan_ghest]"), F(ViewIds.loan_desc_edit_text, "وام ملت", "fields[loan_description]"),
            F(0, "", "fields[loan_type_corporation]", "فروش")),
        Kind("request_loan", listOf(ViewIds.req_price_text_input, ViewIds.req_profit_text_input, ViewIds.req_bazpardakht_text_input, ViewIds.req_loan_desc_text_input),
            F(ViewIds.req_price_edit_text, "2000000", "fields[request_loan_cost]"), F(ViewIds.req_profit_edit_text, "4", "fields[request_loan_profit]"),
            F(ViewIds.req_bazpardakht_edit_text, "12", "fields[request_loan_ghest]"), F(ViewIds.req_loan_desc_edit_text, "خانه", "fields[request_loan_description]"),
            F(ViewIds.recyclerWarrantyType, "چک", "fields[warranty_choose_given][]")),
        Kind("warranty", listOf(ViewIds.warranty_desc_text_input),
            F(ViewIds.warranty_desc_edit_text, "کارمند", "fields[warranty_description]"), F(ViewIds.garanty_give_recycler, "امضای چک", "fields[warranty_type][]"),
            F(ViewIds.warranty_recyclerWarrantyType, "طلا", "fields[warranty_choose_given][]")),
        Kind("requests_warranty", listOf(ViewIds.bank_text_input, ViewIds.loan_type_text_input, ViewIds.req_warranty_profit_text_input, ViewIds.req_warranty_desc_text_input),
            F(ViewIds.bank_autoComplete, "ملی", "fields[request_warranty_bank]"), F(ViewIds.loan_type_edit_text, "ازدواج", "fields[request_warranty_loankind]"),
            F(ViewIds.req_warranty_profit_edit_text, "4", "fields[request_warranty_profit]"), F(ViewIds.req_warranty_desc_edit_text, "فوری", "fields[request_warranty_description]"),
            F(ViewIds.req_warranty_recyclerWarrantyType, "سفته", "fields[request_warranty_garranty][]")),
        Kind("investor", listOf(ViewIds.min_invest_text_input, ViewIds.max_invest_text_input, ViewIds.investor_desc_text_input),
            F(ViewIds.min_invest_edit_text, "10000000", "fields[investor_min_invest]"), F(ViewIds.max_invest_edit_text, "50000000", "fields[investor_max_invest]"),
            F(ViewIds.investor_desc_edit_text, "ماهانه", "fields[investor_descryption]")),
        Kind("requests_investment", listOf(ViewIds.job_text_input, ViewIds.req_invest_text_input, ViewIds.req_invest_desc_text_input),
            F(ViewIds.job_edit_text, "رستوران", "fields[request_investment_Business]"), F(ViewIds.req_invest_edit_text, "30000000", "fields[request_investment_amount]"),
            F(ViewIds.req_invest_desc_edit_text, "3 سال سابقه", "fields[request_investment_description]"),
            F(ViewIds.req_invest_recyclerWarrantyType, "سهام شرکت", "fields[request_investment_garranty][]")))

    /** The form as UserInfoActivity opens it, for a new ad of [kind] or to edit [item]. */
    private fun form(kind: String, item: AdItem? = null) = launch(PostActivity::class.java, Intent(app, PostActivity::class.java)
        .putExtra("type", kind).putExtra("title", "آگهی $kind").putExtra("email", "").putExtra("mobile", phone)
        .putExtra("city", "تهران").putExtra("state", "تهران").putExtra("item", item))

    /**
     * Finds the ad in held() by id and maps its JSON to AdItem with Gson, the shape the edit form
     * receives. first throws if the id is missing.
     */
    private fun item(id: Int): AdItem {
        val ads = held()
        return Gson().fromJson((0 until ads.length()).map { ads.getJSONObject(it) }.first { it.getInt("id") == id }.toString(), AdItem::class.java)
    }

    /**
     * Checks type, the title as openForm and form build it, and phone. Every field part must then
     * hold exactly its one value, so a duplicated part fails.
     */
    private fun assertSent(kind: Kind) {
        val form = lastSent("POST ads")
        assertEquals(listOf(kind.name, "آگهی ${kind.name}", phone), listOf(form["type"]!![0], form["title"]!![0], form["phone_number"]!![0]))
        kind.fields.forEach { assertEquals(it.part, listOf(it.sent), form[it.part]) }
    }

    private fun shows(activity: Activity, text: String): Boolean {
        // Searches the whole view tree for an exact text, for messages that have no known view id.
        fun find(v: View): Boolean = v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        return find(activity.window.decorView)
    }

    /**
     * Expects from to have already started AuthActivity. It waits until lastSms changes from the
     * old code, then returns the sign-in result so from retries what was refused.
     */
    private fun signInAgain(from: Activity) {
        val auth = next(from, AuthActivity::class.java)
        val before = backend.lastSms(phone)
        type(auth, ViewIds.txtPhoneLogin, phone)
        click(auth, ViewIds.btnLogin)
        waitUntil("the code") { backend.lastSms(phone) != before }
        type(auth, ViewIds.txtCode, backend.lastSms(phone)!!)
        click(auth, ViewIds.btnActive)
        back(auth, from)
    }

    private fun myAds(): Pair<MyPostActivity, RecyclerView> {
        val myPost = launch(MyPostActivity::class.java)
        val list = myPost.findViewById<RecyclerView>(ViewIds.recyclerMyPost)
        // Either an adapter or the visible empty state means loading has finished.
        waitUntil("my ads") { list.adapter != null || myPost.findViewById<View>(ViewIds.relEmptyMyPost).visibility == View.VISIBLE }
        return myPost to list
    }

    /** Job: each of the six kinds, from the centre button to the printed code; the stand-in holds what the form sent. */
    @Test
    fun eachKindOfAdIsPostedFromTheCentreButtonAndConfirmedWithThePrintedCode() {
        val main = signIn(phone)
        kinds.forEachIndexed { row, kind ->
            val (chooseCat, userInfo, post) = openForm(main, row, "آگهی ${kind.name}")
            fill(post, kind)
            click(post, ViewIds.relSend)
            val confirm = next(post, AuthPostActivity::class.java)
            type(confirm, ViewIds.code_edit_text, backend.lastSms(phone)!!)
            click(confirm, ViewIds.btnSend)
            // Confirming finishes each screen in the chain, innermost first, and main then opens
            // my ads.
            back(confirm, post); back(post, userInfo); back(userInfo, chooseCat); back(chooseCat, main)
            next(main, MyPostActivity::class.java)
            assertSent(kind)
            val ad = held().getJSONObject(0)
            // One more ad is held after each kind, and the assertion requires the newest ad to
            // come first.
            assertEquals(listOf(row + 1, "آگهی ${kind.name}", "منتشر شده", "تهران"), listOf(held().length(), ad.getString("title"), ad.getString("status"), ad.getString("city")))
        }
    }

    /** Job: my ads, empty (no loop into the chooser), then listed after a reload. */
    @Test
    fun myAdsListsTheUsersAdsAndWithNoneShowsTheEmptyState() {
        signIn(phone)
        val (myPost, list) = myAds()
        assertEquals(View.VISIBLE, myPost.findViewById<View>(ViewIds.relEmptyMyPost).visibility)
        assertEquals(View.GONE, myPost.findViewById<View>(ViewIds.btnNewAddPost).visibility)
        // With no ads, nothing is started automatically, so no chooser opens.
        assertEquals(null, shadowOf(myPost).nextStartedActivity)
        loan("وام فروشی", "فروش", "tavafoghi")
        holdAd("type" to "investor", "title" to "سرمایه گذار", "fields[investor_min_invest]" to "10000000")
        // Both ads were added behind the screen's back, so only the reload button shows them.
        click(myPost, ViewIds.btnMyPost)
        waitUntil("the rows") { list.adapter?.itemCount == 2 }
        // Newest first. The investor row shows its title in both the title and type views and
        // hides the amount; the loan row shows its type label and "1500" for a cost of 1500000.
        assertEquals(listOf("سرمایه گذار", "سرمایه گذار", "وام فروشی", "فروش وام", "1500"), rows(list).flatMap { row ->
            listOf(ViewIds.item_title, ViewIds.item_type, ViewIds.txt_amount).map { row.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() } })
        assertEquals(View.GONE, myPost.findViewById<View>(ViewIds.relEmptyMyPost).visibility)
    }

    /** Job: edit from my ads; the amount comes back without its unit and separators, and goes back the same way. */
    @Test
    fun anAdEditedFromMyAdsChangesAtTheStandInWithoutADuplicate() {
        signIn(phone)
        val id = loan("وام فروشی", "فروش", "tavafoghi")
        val (myPost, list) = myAds()
        rows(list)[0].performClick()
        val manage = next(myPost, ManagePostActivity::class.java)
        assertTrue(shows(manage, "منتشر شده"))
        click(manage, ViewIds.relEdit)
        val userInfo = next(manage, UserInfoActivity::class.java)
        type(userInfo, ViewIds.title_edit_text, "وام فروشی فوری")
        click(userInfo, ViewIds.btnNext)
        val post = next(userInfo, PostActivity::class.java)
        // The edit form gets back the plain number, with no unit or separators.
        assertEquals("1500000", post.findViewById<TextView>(ViewIds.cost_edit_text).text.toString())
        type(post, ViewIds.cost_edit_text, "2500000")
        click(post, ViewIds.relSend)
        back(post, userInfo); back(userInfo, manage)
        assertTrue(manage.isFinishing)
        val ad = held().getJSONObject(0)
        // Still a single ad with the same id, now carrying the new title and the new cost as the
        // backend formats it.
        assertEquals(listOf(1, id, "وام فروشی فوری", "2,500,000 تومان", "توافقی", "فروش"),
            listOf(held().length(), ad.getInt("id"), ad.getString("title"), ad.getString("cost"), ad.getString("type_sell_cost"), ad.getString("type_sell")))
    }

    /** Job: delete with a chosen reason. */
    @Test
    fun anAdDeletedWithAReasonIsGoneFromTheStandIn() {
        signIn(phone)
        val id = loan("وام فروشی", "فروش", "tavafoghi")
        val (myPost, list) = myAds()
        rows(list)[0].performClick()
        val manage = next(myPost, ManagePostActivity::class.java)
        click(manage, ViewIds.relDelete)
        val delete = next(manage, DeletePostActivity::class.java)
        val reasons = delete.findViewById<ViewGroup>(ViewIds.rgReason)
        (0 until reasons.childCount).map { reasons.getChildAt(it) as TextView }.first { it.text == "منصرف شدم" }.performClick()
        // Refused once (a stale token): the send button comes back for another try.
        val prefs = PrefsManager.getPrefs(app, "User_data")
        val token = token()
        // The backend refuses this token, so the first delete must fail and the form must come
        // back.
        PrefsManager.setToken(prefs, "Basic d3Jvbmc6d3Jvbmc=")
        click(delete, ViewIds.btnSend)
        waitUntil("the refusal") { delete.findViewById<View>(ViewIds.btnSend).visibility == View.VISIBLE }
        assertEquals(View.GONE, delete.findViewById<View>(ViewIds.loading_delete).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // its message times out
        PrefsManager.setToken(prefs, token)
        click(delete, ViewIds.btnSend)
        back(delete, manage)
        assertTrue(manage.isFinishing)
        assertEquals(0, held().length())
        // The reason goes out as the delete request's reason part.
        assertEquals(listOf("منصرف شدم"), lastSent("POST dashboard/ads/$id/delete")["reason"])
    }

    /** Rule: required fields of the poster's details and of each form, the price and guarantee checks, the code checks. */
    @Test
    fun theFormsRefuseMissingFieldsAndWrongCodesAndSendNothing() {
        // Launched with only a type, so the title, mobile, province and city are all missing.
        val userInfo = launch(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java).putExtra("type", "loan"))
        click(userInfo, ViewIds.btnNext)
        val required = app.getString(com.garritia.garritia_app.R.string.err_msg_required)
        for (id in listOf(ViewIds.title_text_input, ViewIds.mobile_text_input)) assertEquals(required, userInfo.findViewById<TextInputLayout>(id).error.toString())
        assertTrue(shows(userInfo, "لطفا استان خود را انتخاب کنید") && shows(userInfo, "لطفا شهر خود را انتخاب کنید"))
        // The invalid details start no next screen.
        assertEquals(null, shadowOf(userInfo).nextStartedActivity)
        for (kind in kinds) {
            val post = form(kind.name)
            click(post, ViewIds.relSend)
            // An empty form of each kind must flag every input in kind.required.
            for (id in kind.required) assertEquals(kind.name, required, post.findViewById<TextInputLayout>(id).error.toString())
        }
        // A loan form sent with no price type chosen asks for one.
        assertTrue(shows(form("loan").also { click(it, ViewIds.relSend) }, "لطفا نوع قیمت را مشخص کنید"))
        val priced = form("loan")
        fill(priced, kinds[0])
        // With the price type set to "price", an empty price must be flagged as required.
        type(priced, ViewIds.price_edit_text, "")
        click(priced, ViewIds.relSend)
        assertEquals(required, priced.findViewById<TextInputLayout>(ViewIds.price_text_input).error.toString())
        val unticked = form("request_loan")
        // Fills every request_loan field except the last one, the guarantee checkbox, using a
        // one-off Kind.
        fill(unticked, Kind("", listOf(), *kinds[1].fields.dropLast(1).toTypedArray()))
        // The empty forms' messages time out first: one sent while another shows is held only weakly until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        click(unticked, ViewIds.relSend)
        waitUntil("the guarantee message") { shows(unticked, "ضمانت برای ارائه را مشخص کنید") }
        // None of the refused forms sent a POST ads.
        assertEquals(0, count("POST ads"))
        val investor = form("investor")
        fill(investor, kinds[4])
        click(investor, ViewIds.relSend)
        val confirm = next(investor, AuthPostActivity::class.java)
        val codeInput = confirm.findViewById<TextInputLayout>(ViewIds.code_text_input)
        // The first two codes are refused on the device: empty gives the required error, and "123"
        // gives the code-format error. "000000", or "111111" if that is the real code, reaches the
        // server and is refused as wrong.
        for ((code, error) in listOf("" to required, "123" to app.getString(com.garritia.garritia_app.R.string.err_msg_code), "000000" to "کد وارد شده اشتباه است")) {
            type(confirm, ViewIds.code_edit_text, if (code == backend.lastSms(phone)) "111111" else code)
            click(confirm, ViewIds.btnSend)
            waitUntil("the error $error") { codeInput.error?.toString() == error }
        }
        // Only the wrong full-length code reached the server; the ad is id 1 because it is the
        // first one this test posts.
        assertEquals(1, count("POST ads/1/validate"))
        assertFalse(confirm.isFinishing)
    }

    /** Rule: spinner labels and price-type codes, both ways, and a participatory loan's edit keeping its type. */
    @Test
    fun theLoanFormSendsEachPriceTypeLabelAsItsCodeAndAnEditKeepsSaleOrParticipatory() {
        signIn(phone)
        // Each price-type label paired with the code the server stores.
        for ((label, code) in listOf("وارد کردن قیمت" to "price", "توافقی" to "tavafoghi", "تماس بگیرید" to "tamasbegirid",
                "فروش به بالاترین پیشنهاد" to "balatarinpishnahad", "رایگان" to "rayegan")) {
            val id = loan("وام $code", "فروش", code)
            val post = form("loan", item(id))
            assertEquals(label, post.findViewById<Spinner>(ViewIds.payment_type_spinner).selectedItem)
            // The price input is visible only for the "price" code.
            assertEquals(code == "price", post.findViewById<View>(ViewIds.price_text_input).visibility == View.VISIBLE)
            click(post, ViewIds.relSend)
            waitUntil("the edit of $code") { post.isFinishing }
            // The update sends the code, not the label.
            assertEquals(code, lastSent("POST ads/update")["fields[loan_price_type]"]!![0])
        }
        // A participatory loan is held with an empty price type; its edit form hides the spinner.
        val post = form("loan", item(loan("وام مشارکتی", "مشارکت", "")))
        assertEquals(View.GONE, post.findViewById<View>(ViewIds.payment_type_spinner).visibility)
        click(post, ViewIds.relSend)
        waitUntil("the participatory edit") { post.isFinishing }
        assertEquals(listOf("مشارکت", ""), lastSent("POST ads/update").let { listOf(it["fields[loan_type_corporation]"]!![0], it["fields[loan_price_type]"]!![0]) })
        // Five priced loans plus the participatory one make 6; the edits created no extra ad.
        assertEquals(6, held().length())
    }

    /** Rule: an amount keeps a zero typed after its decimal point; a loan request's edit sends its profit and months without their units. */
    @Test
    fun anAmountKeepsATypedZeroFractionAndAnEditSendsNumbersWithoutUnits() {
        signIn(phone)
        val cost = form("loan").findViewById<EditText>(ViewIds.cost_edit_text)
        cost.setText("1.0")
        cost.append("5")
        // The zero after the point survives the reformatting, so appending "5" to "1.0" gives
        // "1.05" rather than "1.5".
        assertEquals("1.05", cost.text.toString())
        val id = holdAd("type" to "request_loan", "title" to "وام مسکن", "fields[request_loan_cost]" to "2000000", "fields[request_loan_profit]" to "4",
            "fields[request_loan_ghest]" to "12", "fields[request_loan_description]" to "خانه", "fields[warranty_choose_given][]" to "چک")
        val post = form("request_loan", item(id))
        // Lays out the guarantee list so its rows are created before the form is sent.
        rows(post.findViewById(ViewIds.recyclerWarrantyType))
        click(post, ViewIds.relSend)
        waitUntil("the edit") { post.isFinishing }
        // The backend returns profit and months with their units, for example "4 درصد", yet the
        // edit sends the bare numbers.
        assertEquals(listOf("4", "12"), lastSent("POST ads/update").let { listOf(it["fields[request_loan_profit]"]!![0], it["fields[request_loan_ghest]"]!![0]) })
    }

    /** Rule: a refused token (500) or none (422) opens sign-in once, then the ad, the edit or the list goes again as the form sends it. */
    @Test
    fun aRefusedTokenOpensSignInOnceAndWhatWasRefusedIsSentAgain() {
        signIn(phone)
        val prefs = PrefsManager.getPrefs(app, "User_data")
        for (kind in kinds) {
            // Starts each kind with a token the backend refuses.
            PrefsManager.setToken(prefs, "Basic d3Jvbmc6d3Jvbmc=")
            val post = form(kind.name)
            fill(post, kind)
            click(post, ViewIds.relSend)
            signInAgain(post)
            // After signing in again, the form resends the ad and opens the code screen.
            next(post, AuthPostActivity::class.java)
            assertSent(kind)
        }
        // Each of the six kinds was sent twice, refused and then resent, but only the six accepted
        // ads are held.
        assertEquals(listOf(12, 6), listOf(count("POST ads"), held().length()))
        val id = holdAd("type" to "request_loan", "title" to "وام مسکن", "fields[request_loan_cost]" to "2000000")
        val ad = item(id)
        PrefsManager.setToken(prefs, "")
        val post = form("request_loan", ad)
        fill(post, kinds[1])
        click(post, ViewIds.relSend)
        signInAgain(post)
        waitUntil("the edit") { post.isFinishing }
        // Two updates were sent, the refused one and the resent one, and the count stays at 7, the
        // six kinds plus this request loan.
        assertEquals(listOf(2, 7), listOf(count("POST ads/update"), held().length()))
        // The resent edit carried the profit from fill, which the backend now returns with its
        // unit.
        assertEquals("4 درصد", item(id).profit)
        PrefsManager.setToken(prefs, "Basic d3Jvbmc6d3Jvbmc=")
        val myPost = launch(MyPostActivity::class.java)
        signInAgain(myPost)
        // The list loads after the renewed sign-in, with all seven ads.
        waitUntil("my ads") { myPost.findViewById<RecyclerView>(ViewIds.recyclerMyPost).adapter?.itemCount == 7 }
        // Nothing else is started once the list has loaded.
        assertEquals(null, shadowOf(myPost).nextStartedActivity)
    }
}
