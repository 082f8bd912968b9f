/*
 * Seeds ads through the app's own Retrofit client and confirms each one with the SMS code the
 * backend recorded. It then drives MainActivity's home list, filter, search and category screens
 * and checks which ad titles the lists show. Two helpers read rows: holders lays a RecyclerView
 * out tall enough to hold every row, while texts binds fresh view holders by hand. forResult hands
 * a finished child activity's result back to its parent. Filters and searches replace the home
 * list's contents, so tests compare sorted titles through rows, which waits for them to match. The
 * later tests cover the stored price range, the warranty grids, back and tab handling, rotation
 * and the relative Persian date wording.
 */
package com.garritia.garritia_app.ui

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.a.ApiServiceInterface
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity
import com.garritia.garritia_app.ui.filter.FilterActivity
import com.garritia.garritia_app.ui.filter_category.FilterCategoryActivity
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.search.SearchActivity
import com.garritia.garritia_app.util.PersianWords
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import java.util.TimeZone

/** The lists: home list, filter, search, a category's list, their pickers, and the rules under them. */
class ListsTest : AppTest() {

    // ---- Seeding: ads posted through the app's client and confirmed with the printed code ------

    private val phone = "09121234567"
    /**
     * The client is created on first use inside a test, not when the test class is constructed.
     */
    private val api by lazy { ApiServiceInterface.createService() }
    /**
     * Each plain form field is sent as a text/plain request body.
     */
    private fun t(v: String) = RequestBody.create(MediaType.parse("text/plain"), v)
    /**
     * Builds one multipart part per value, all under the same name, for the array-style fields
     * such as fields[warranty_type][].
     */
    private fun parts(name: String, values: List<String>) = values.map { MultipartBody.Part.createFormData(name, it) }

    /**
     * Runs the create call and reads post_id from its JSON answer. It then validates the ad with
     * the last code texted to phone and expects a 200. An ad created without this step stays
     * unconfirmed, and the home-list test relies on that.
     */
    private fun confirm(call: Call<ResponseBody>) {
        // Throws if the answer has no body or no post_id.
        val id = JSONObject(call.execute().body()!!.string()).get("post_id").toString()
        assertEquals(200, api.validateAd("", id, t(backend.lastSms(phone))).execute().code())
    }

    /**
     * Creates a loan ad that defaults to Tehran, a cost of 50,000,000 and the sale kind; city
     * defaults to the chosen state.
     */
    private fun loan(title: String, state: String = "تهران", city: String = state, cost: String = "50000000", sale: String = "فروش") =
        confirm(api.createLoanAd("", t("loan"), t(title), t(phone), t(phone), t(""), t(state), t(city), t(cost), t("4"),
            t("36"), t(sale), t("price"), t("3000000"), t("توضیح")))

    /**
     * kinds fill the warranty_type array and given fills warranty_choose_given; the grid test
     * below matches against each list separately.
     */
    private fun warranty(title: String, kinds: List<String>, given: List<String>) =
        confirm(api.createWarrantyAd("", t("warranty"), t(title), t(phone), t(phone), t(""), t("تهران"), t("تهران"),
            parts("fields[warranty_type][]", kinds), parts("fields[warranty_choose_given][]", given), t("توضیح")))

    /**
     * A warranty-request ad whose request_warranty_garranty array holds the given kinds.
     */
    private fun warrantyWanted(title: String, kinds: List<String>) =
        confirm(api.createRequestWarrantyAd("", t("requests_warranty"), t(title), t(phone), t(phone), t(""), t("تهران"),
            t("تهران"), t("ملی"), t("مسکن"), t("4"), parts("fields[request_warranty_garranty][]", kinds), t("توضیح")))

    /**
     * An investor ad placed in the same state and city.
     */
    private fun investor(title: String, state: String) =
        confirm(api.createInvestorAd("", t("investor"), t(title), t(phone), t(phone), t(""), t(state), t(state),
            t("10000000"), t("90000000"), t("توضیح")))

    // ---- Driving ----------------------------------------------------------------------------

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays every row out, as scrolling through the list would show them, and gives the holders. */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        idle()
        // An exact 100000-pixel height leaves room for every row, so
        // findViewHolderForAdapterPosition returns a holder for each position instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 100000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /** What each row shows under [id], bound as the list binds it (without scrolling it). */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a new holder for each position, so rows outside the laid-out area are
        // read too. It returns an empty list while the list has no adapter yet.
        return (0 until rows.itemCount).map { i ->
            rows.createViewHolder(list, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    /**
     * Throws NoSuchElementException when no row shows that text under id.
     */
    private fun clickRow(list: RecyclerView, id: Int, text: String) =
        holders(list).first { it.itemView.findViewById<TextView>(id).text.toString() == text }.itemView.performClick()

    /**
     * The home list is found through the ListFragment tag on the main activity's fragment manager.
     */
    private fun homeList(main: MainActivity): RecyclerView =
        main.supportFragmentManager.findFragmentByTag("ListFragment")!!.requireView().findViewById(ViewIds.recyclerView)

    /** Waits until the home list shows the ads titled [expected], in any order. */
    private fun rows(main: MainActivity, vararg expected: String) {
        // shown recomputes the titles on every call, so each poll sees the latest binding.
        val shown = { texts(homeList(main), ViewIds.item_title).sorted() }
        // If waitUntil gives up with an AssertionError, assertEquals repeats the comparison to
        // report the expected and shown titles. If they happen to match at that moment, the
        // original timeout is thrown instead.
        try {
            waitUntil("the rows ${expected.toList()}") { shown() == expected.sorted() }
        } catch (timeout: AssertionError) {
            assertEquals(expected.sorted(), shown())
            throw timeout
        }
    }

    /** Taps [open] on [from], opens what it started for a result, lets [drive] use it, and hands its result back. */
    private fun <T : Activity> forResult(from: Activity, type: Class<T>, open: Int, drive: (T) -> Unit) {
        click(from, open)
        // The child is the activity of the given type that the tap started.
        val child = next(from, type)
        drive(child)
        // The result is only read once the child has finished, so drive must do whatever makes it
        // finish.
        waitUntil("${type.simpleName} to finish") { child.isFinishing }
        // Hands the child's result code and data back to from as the answer to the intent that
        // started it, as the system would.
        shadowOf(from).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /**
     * typed filters the picker before a row is clicked.
     */
    private fun pickPlace(from: Activity, row: String, typed: String = "") = forResult(from, OstanCityActivity::class.java, ViewIds.relOstan) {
        // Setting the text, even to an empty string, puts the list in the state the wait below
        // checks.
        it.findViewById<EditText>(ViewIds.searchInput).setText(typed)
        val list = it.findViewById<RecyclerView>(ViewIds.recyclerOstanCity)
        // With a filter, the wait also requires fewer than 10 rows. For example, typing "تهر" must
        // shrink the province list before the click, so the click hits the filtered list.
        waitUntil("the places") { list.adapter!!.itemCount > 0 && (typed.isEmpty() || list.adapter!!.itemCount < 10) }
        clickRow(list, ViewIds.txtTitle, row)
    }

    private fun pickCategory(from: Activity, title: String) = forResult(from, ChooseCatActivity::class.java, ViewIds.relCategory) {
        clickRow(it.findViewById(ViewIds.recyclerCategory), ViewIds.txtTitle, title)
    }

    private fun filter(main: MainActivity, drive: (FilterActivity) -> Unit) {
        // The apply button is tapped after drive, so every filter test applies whatever it set.
        forResult(main, FilterActivity::class.java, ViewIds.imgFilter) { drive(it); click(it, ViewIds.btnFilter) }
    }

    private fun search(main: MainActivity, text: String) {
        forResult(main, SearchActivity::class.java, ViewIds.imgSearch) {
            type(it, ViewIds.txtSearch, text)
            // The search is submitted through the keyboard's search action, not through a button.
            it.findViewById<EditText>(ViewIds.txtSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    /** Drags the bar's upper thumb from its end to about [value] (the bar shows 0 to 3000 millions). */
    private fun dragMax(activity: Activity, id: Int, value: Float) {
        idle()
        val bar = activity.findViewById<View>(id)
        // r insets the track by 10 density-independent pixels on each side.
        val r = 10 * bar.resources.displayMetrics.density
        // The track runs from paddingLeft + r to width - paddingRight - r. For example, v = 3000
        // lands at its right end and v = 100 lands one thirtieth of the way along it.
        fun x(v: Float) = bar.paddingLeft + r + v / 3000 * (bar.width - bar.paddingLeft - bar.paddingRight - 2 * r)
        // Presses the upper thumb at its end, moves to the target and lifts there, as a finger
        // drag would.
        for ((action, v) in listOf(MotionEvent.ACTION_DOWN to 3000f, MotionEvent.ACTION_MOVE to value, MotionEvent.ACTION_UP to value))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(v), bar.height / 2f, 0))
    }

    /**
     * Clicks the first checkbox whose label matches and throws if none does.
     */
    private fun tick(activity: Activity, grid: Int, label: String) =
        holders(activity.findViewById(grid)).map { it.itemView.findViewById<CheckBox>(ViewIds.chbWarranty) }
            .first { it.text.toString() == label }.performClick()

    /**
     * Lists the labels of the checked boxes in row order.
     */
    private fun ticked(activity: Activity, grid: Int) =
        holders(activity.findViewById(grid)).map { it.itemView.findViewById<CheckBox>(ViewIds.chbWarranty) }
            .filter { it.isChecked }.map { it.text.toString() }

    /**
     * Clicks the first bottom-bar child that is a TextView with this label.
     */
    private fun tab(main: MainActivity, name: String) {
        val space = main.findViewById<android.view.ViewGroup>(ViewIds.space)
        (0 until space.childCount).map { space.getChildAt(it) }.first { it is TextView && it.text.toString() == name }.performClick()
    }

    // ---- Jobs -------------------------------------------------------------------------------

    @Test
    fun theHomeListShowsConfirmedAdsTwentyAPageAndLoadsMoreAtTheEnd() {
        // Each cost is i million, so each row's amount differs; 21 ads are one more than the first
        // page holds.
        for (i in 1..21) loan("وام $i", cost = "${i}000000")
        // This ad is never confirmed, so it must not appear on either page.
        api.createLoanAd("", t("loan"), t("تایید نشده"), t(phone), t(phone), t(""), t("تهران"), t("تهران"), t("1000000"),
            t("4"), t("36"), t("فروش"), t("price"), t("0"), t("")).execute()
        val main = launch(MainActivity::class.java)
        val list = homeList(main)
        waitUntil("the first page") { list.adapter?.itemCount == 20 }
        idle()
        // The rows on screen don't reach the end, so no second page is asked for yet.
        assertEquals(20, list.adapter!!.itemCount)
        val top = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The ad posted last is at the top.
        assertEquals("وام 21", top.findViewById<TextView>(ViewIds.item_title).text.toString())
        assertEquals("فروش وام", top.findViewById<TextView>(ViewIds.item_type).text.toString())
        // For example, cost 21000000 shows as 21, with the million-toman label beside it.
        assertEquals("21", top.findViewById<TextView>(ViewIds.txt_amount).text.toString())
        assertEquals("میلیون تومان", top.findViewById<TextView>(ViewIds.lbl_amount).text.toString().trim())
        assertEquals("تهران", top.findViewById<TextView>(ViewIds.item_location).text.toString())
        // Scrolling to the last row asks for page 2: the 21st ad, and never the unconfirmed one.
        list.scrollToPosition(19)
        waitUntil("the second page") { list.adapter?.itemCount == 21 }
        // Titles are compared sorted, so only which ads are listed matters, not their order.
        assertEquals((1..21).map { "وام $it" }.sorted(), texts(list, ViewIds.item_title).sorted())
    }

    @Test
    fun aFilterOfCityTypeSaleKindAndPriceShowsOnlyTheMatchingAds() {
        // Of the ads seeded here, only مطابق meets every condition set below. گران is over the
        // 100-million cap, مشارکتی has a different sale kind, شهر دیگر sits in Tehran city, and
        // سرمایه is an investor ad outside the loan category.
        loan("مطابق", city = "شهریار")
        loan("گران", city = "شهریار", cost = "500000000")
        loan("مشارکتی", city = "شهریار", sale = "مشارکت")
        loan("شهر دیگر")
        investor("سرمایه", "شهریار")
        val main = launch(MainActivity::class.java)
        rows(main, "مطابق", "گران", "مشارکتی", "شهر دیگر", "سرمایه")
        filter(main) {
            // The city list needs a province first.
            click(it, ViewIds.relCity)
            // Asking for a city before a province shows the error and starts no picker.
            assertEquals(View.VISIBLE, it.findViewById<View>(ViewIds.txtError).visibility)
            assertNull(shadowOf(it).peekNextStartedActivity())
            pickPlace(it, "تهران", typed = "تهر")
            // The city picker lists only the chosen province's cities.
            forResult(it, OstanCityActivity::class.java, ViewIds.relCity) { city ->
                val list = city.findViewById<RecyclerView>(ViewIds.recyclerOstanCity)
                waitUntil("the cities") { list.adapter!!.itemCount > 0 }
                assertTrue(texts(list, ViewIds.txtTitle).containsAll(listOf("تهران", "شهریار", "ورامین")))
                assertFalse(texts(list, ViewIds.txtTitle).contains("کاشان"))
                clickRow(list, ViewIds.txtTitle, "شهریار")
            }
            pickCategory(it, "وام های فروشی")
            click(it, ViewIds.relLoanTypeSell)
            // The sale kind is picked in a dialog that the row opens.
            ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.txtSell).performClick()
            // Caps the price at about 100 million.
            dragMax(it, ViewIds.rangeLoanPrice, 100f)
            assertEquals("شهریار", it.findViewById<TextView>(ViewIds.txtCity).text.toString())
            assertEquals("فروشی", it.findViewById<TextView>(ViewIds.txtLoanTypeSell).text.toString())
        }
        rows(main, "مطابق")
    }

    @Test
    fun aTextSearchShowsTheAdsThatMatchIt() {
        loan("وام بانک ملی")
        loan("وام بانک ملت")
        val main = launch(MainActivity::class.java)
        rows(main, "وام بانک ملی", "وام بانک ملت")
        search(main, "ملی")
        rows(main, "وام بانک ملی")
        // No match shows the empty notice; no answer at all, the connection error.
        search(main, "ناموجود")
        // With no titles given, rows waits for the list to empty.
        rows(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.relEmptyFilter).visibility)
        // From here the backend stops answering, so the next search fails.
        backend.close()
        search(main, "ملت")
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "خطای اتصال اینترنت" }
    }

    @Test
    fun aCategoryListsItsAdsAndItsProvinceFilterNarrowsThem() {
        investor("سرمایه تهران", "تهران")
        investor("سرمایه اصفهان", "اصفهان")
        loan("وام")
        val main = launch(MainActivity::class.java)
        tab(main, "دسته بندی")
        idle()
        clickRow(main.findViewById(ViewIds.recyclerCategory), ViewIds.txtTitle, "سرمایه گذاران")
        idle()
        // The category's list is a fragment on the main activity, found by its tag.
        val sub = main.supportFragmentManager.findFragmentByTag("SubCatFragment")!!.requireView()
        val list = sub.findViewById<RecyclerView>(ViewIds.recyclerSubCat)
        waitUntil("the investors") { texts(list, ViewIds.item_title).sorted() == listOf("سرمایه اصفهان", "سرمایه تهران") }
        // Before any filter is applied, the label shows the all-cities wording.
        assertEquals("همه شهر ها", sub.findViewById<TextView>(ViewIds.txtFilter).text.toString())
        // The filter screen is opened from main, so its result is handed back to main.
        forResult(main, FilterCategoryActivity::class.java, ViewIds.txtFilter) {
            pickPlace(it, "اصفهان")
            click(it, ViewIds.btnFilter)
        }
        // Of the two investors, only the one in اصفهان remains.
        waitUntil("the province's investors") { texts(list, ViewIds.item_title) == listOf("سرمایه اصفهان") }
        assertEquals("اصفهان", sub.findViewById<TextView>(ViewIds.txtFilter).text.toString())
        // Back closes the category's list and shows the categories again.
        main.onBackPressed()
        idle()
        // Back removes the sub-category fragment without finishing the activity.
        assertNull(main.supportFragmentManager.findFragmentByTag("SubCatFragment"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun aCategoryClosedBeforeItsAnswerComesIsLeftAloneAndOpensAgain() {
        // A callback that throws on the main thread goes to RxJava's error handler (on a device, a crash).
        val crashes = ArrayList<Throwable>()
        // Collects errors instead of letting them crash the test thread, so the assertion below
        // can show any that occurred.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        try {
            val main = launch(MainActivity::class.java)
            tab(main, "دسته بندی")
            idle()
            // The stand-in answers one request at a time: holding it keeps the category's first page waiting.
            synchronized(backend) {
                clickRow(main.findViewById(ViewIds.recyclerCategory), ViewIds.txtTitle, "سرمایه گذاران")
                idle()
                main.onBackPressed()
                idle()
            }
            // The fragment is gone even though its first page never arrived while the lock was
            // held.
            assertNull(main.supportFragmentManager.findFragmentByTag("SubCatFragment"))
            clickRow(main.findViewById(ViewIds.recyclerCategory), ViewIds.txtTitle, "سرمایه گذاران")
            // No investor ads were seeded in this test, so the reopened list ends on the empty
            // notice.
            waitUntil("the empty notice") { main.findViewById<View>(ViewIds.relEmptyFilterCategory)?.visibility == View.VISIBLE }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Resets the process-wide handler so later tests are not affected.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    // ---- Rules ------------------------------------------------------------------------------

    @Test
    fun thePriceRangeIsStoredInTomanAndRestoredOnTheBarAndResetClearsIt() {
        // The default cost of 50,000,000 and the cost of 60,000,000 fall under the 100-million
        // cap; 500,000,000 does not.
        loan("ارزان الف")
        loan("ارزان ب", cost = "60000000")
        loan("گران", cost = "500000000")
        val main = launch(MainActivity::class.java)
        rows(main, "ارزان الف", "ارزان ب", "گران")
        var label = ""
        filter(main) {
            pickCategory(it, "وام های فروشی")
            dragMax(it, ViewIds.rangeLoanPrice, 100f)
            // The label is kept so the reopened screen can be compared with it.
            label = it.findViewById<TextView>(ViewIds.txtLoanPrice).text.toString()
        }
        rows(main, "ارزان الف", "ارزان ب")
        search(main, "الف")
        // The search narrows the filtered list down to one title.
        rows(main, "ارزان الف")
        // Reopened, the screen shows the stored range in millions again; applied unchanged, it
        // keeps the price range (and drops the search).
        filter(main) {
            assertEquals("وام های فروشی", it.findViewById<TextView>(ViewIds.txtCategory).text.toString())
            assertEquals(label, it.findViewById<TextView>(ViewIds.txtLoanPrice).text.toString())
        }
        rows(main, "ارزان الف", "ارزان ب")
        // The remove control clears the filter, and applying brings back all three ads.
        filter(main) { click(it, ViewIds.txtFilterRemove) }
        rows(main, "ارزان الف", "ارزان ب", "گران")
    }

    @Test
    fun eachWarrantyGridFiltersItsOwnListOfTheAdsAndComesBackTicked() {
        warranty("هر دو", listOf("امضای چک"), listOf("طلا"))
        warranty("فقط نوع", listOf("امضای چک"), listOf("چک"))
        warranty("فقط گرفتنی", listOf("ضمانت کارمندی"), listOf("طلا"))
        warrantyWanted("سفته می دهم", listOf("سفته"))
        warrantyWanted("چک می دهم", listOf("چک"))
        val main = launch(MainActivity::class.java)
        rows(main, "هر دو", "فقط نوع", "فقط گرفتنی", "سفته می دهم", "چک می دهم")
        filter(main) {
            pickCategory(it, "ضامنین")
            // Ticking امضای چک in the give grid and طلا in the type grid leaves only هر دو, whose
            // warranty_type is امضای چک and whose choose_given is طلا. فقط نوع differs in its
            // given list and فقط گرفتنی in its type list.
            tick(it, ViewIds.garanty_give_recycler, "امضای چک")
            tick(it, ViewIds.warranty_recyclerWarrantyType, "طلا")
        }
        rows(main, "هر دو")
        filter(main) {
            // The reopened filter shows the same boxes ticked.
            assertEquals(listOf("امضای چک"), ticked(it, ViewIds.garanty_give_recycler))
            assertEquals(listOf("طلا"), ticked(it, ViewIds.warranty_recyclerWarrantyType))
            // Switching category uses that category's own grid, so only the request ad for سفته
            // remains.
            pickCategory(it, "متقاضیان ضمانت")
            tick(it, ViewIds.reqWarranty_recyclerWarrantyType, "سفته")
        }
        rows(main, "سفته می دهم")
    }

    @Test
    fun backAndRetappingHomeClearAFilterBeforeBackLeaves() {
        loan("وام بانک ملی")
        loan("وام بانک ملت")
        val main = launch(MainActivity::class.java)
        rows(main, "وام بانک ملی", "وام بانک ملت")
        search(main, "ملی")
        rows(main, "وام بانک ملی")
        // The first back clears the search instead of leaving the app.
        main.onBackPressed()
        rows(main, "وام بانک ملی", "وام بانک ملت")
        assertFalse(main.isFinishing)
        search(main, "ملت")
        rows(main, "وام بانک ملت")
        // Tapping the home tab again also clears the search.
        tab(main, "خانه")
        rows(main, "وام بانک ملی", "وام بانک ملت")
        // With no filter left, back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theMainScreenRecreatedAfterARotationKeepsOneOfEachScreen() {
        // The activity is set up, its queued work is run, and it is then recreated, as a
        // configuration change does.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }.recreate().get()
        idle()
        val fm = main.supportFragmentManager
        // Exactly one ListFragment exists after recreation.
        assertEquals(1, fm.fragments.count { it.tag == "ListFragment" })
        tab(main, "دسته بندی")
        idle()
        assertTrue(fm.findFragmentByTag("CatFragment")!!.isVisible)
        // Showing the category tab hides every ListFragment.
        assertTrue(fm.fragments.none { it.tag == "ListFragment" && it.isVisible })
    }

    @Test
    fun rowsDateAdsInPersianBucketsOfHowLongAgo() {
        // Epoch times carry no zone: east or west of UTC, a moment ago reads the same.
        val zone = TimeZone.getDefault()
        // Each zone is set inside try/finally, so the original default zone is restored after
        // every pass.
        for (id in listOf("Asia/Tehran", "America/New_York")) try {
            TimeZone.setDefault(TimeZone.getTimeZone(id))
            assertEquals(id, "لحظاتی پیش", PersianWords.formatter.format(System.currentTimeMillis() - 30_000))
        } finally { TimeZone.setDefault(zone) }
        val now = System.currentTimeMillis()
        val minute = 60_000L
        val day = 24 * 60 * minute
        fun ago(ms: Long) = PersianWords.formatter.format(now - ms)
        assertEquals("لحظاتی پیش", ago(30_000))
        // For example, a full minute already reads as minutes ago, 30 hours gives yesterday, 10
        // days gives last week and 16 days gives 2 weeks ago.
        assertEquals("دقایقی پیش", ago(60_000))
        assertEquals("10 دقیقه پیش", ago(10 * minute))
        assertEquals("یک ساعت پیش", ago(60 * minute))
        assertEquals("5 ساعت پیش", ago(5 * 60 * minute))
        assertEquals("دیروز", ago(30 * 60 * minute))
        assertEquals("3 روز پیش", ago(3 * day))
        assertEquals("هفته گذشته", ago(10 * day))
        assertEquals("2 هفته پیش", ago(16 * day))
        assertEquals("ماه گذشته", ago(30 * day))
        assertEquals("3 ماه پیش", ago(100 * day))
        assertEquals("سال گذشته", ago(400 * day))
        assertEquals("2 سال پیش", ago(800 * day))
        // Seconds, as the server sends them, count the same as milliseconds; the future gives nothing.
        assertEquals("3 روز پیش", PersianWords.formatter.format((now - 3 * day) / 1000))
        assertNull(PersianWords.formatter.format(now + day))
    }
}
