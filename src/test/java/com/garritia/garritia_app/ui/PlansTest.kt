package com.garritia.garritia_app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.AppTest
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.ui.advice.AdviceActivity
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.bank.BankActivity
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialog
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.manage_post.ManagePostActivity
import com.garritia.garritia_app.ui.my_post.MyPostActivity
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyActivity
import com.garritia.garritia_app.ui.sub_advice.SubAdviceActivity
import com.garritia.garritia_app.ui.sub_bank.SubBankActivity
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyActivity
import com.garritia.garritia_app.ui.subscribe.SubscribeActivity
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity
import com.garritia.garritia_app.ui.upgrade.UpgradeActivity
import com.garritia.garritia_app.util.SessionManager
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The paid plans: each purchase screen, reached from the profile menu as a user reaches it, gets a
 * payment link from the stand-in; its billing page answers unpaid and the return link opens
 * PaymentDialog. Then the rules those rest on: form checks, the recorded payment type that a paid
 * return closes, and the sign-in prompt of the plan lists.
 */
class PlansTest : AppTest() {

    /**
     * Every test signs in with this number, and the backend keys its SMS codes by it.
     */
    private val phone = "09121234567"

    // ---- Driving (private to this class) -----------------------------------------------------

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The text of a view the user sees, or null while it is hidden. */
    private fun shown(activity: Activity, id: Int) =
        activity.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Reports true only when the view itself is VISIBLE; its parents are not checked.
     */
    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Returns the error text a TextInputLayout shows under its field, or null when it shows none.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    /** Row i of a list once the stand-in's answer has filled it, laid out as on a screen. */
    private fun row(activity: Activity, id: Int, i: Int): View {
        val list = activity.findViewById<RecyclerView>(id)
        // A missing adapter counts as zero rows while the wait runs.
        waitUntil("row $i") { (list.adapter?.itemCount ?: 0) > i }
        // An exact 1080 by 4000 layout gives row i a holder, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The profile tab's menu (the tab is tapped first if it isn't showing). */
    private fun profile(main: MainActivity): View {
        val profile = { main.supportFragmentManager.findFragmentByTag("ProfileFragment") }
        // Comparing with != true also covers a profile fragment that does not exist yet.
        if (profile()?.isVisible != true) {
            val bar = main.findViewById<ViewGroup>(ViewIds.space)
            (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is TextView && it.text == "پروفایل" }.performClick()
            waitUntil("the profile") { profile()?.isVisible == true }
        }
        // Returns the profile fragment's root view, where the menu rows are found.
        return profile()!!.requireView()
    }

    private fun <T : Activity> menu(main: MainActivity, id: Int, type: Class<T>): T {
        profile(main).findViewById<View>(id).performClick()
        // The opened activity is the one that tapping the menu row started.
        return next(main, type)
    }

    private fun signOut(main: MainActivity) {
        // Signs out by tapping the account row and then the exit row in the dialog it opens.
        profile(main).findViewById<View>(ViewIds.txtAcount).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.relExit).performClick()
    }

    /** An ad of the phone's owner, posted to the stand-in as the post screen posts one. */
    private fun postAd() {
        // A multipart form with the loan fields, owned by the test phone, so My Posts has a row to
        // open.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "loan")
            .addFormDataPart("title", "وام ازدواج").addFormDataPart("phone_number", phone)
            .addFormDataPart("fields[loan_cost]", "50000000").addFormDataPart("fields[loan_price_type]", "tavafoghi").build()
        // The ad is sent with a separate OkHttpClient straight to the backend, and the response is
        // closed at once.
        OkHttpClient().newCall(Request.Builder().url(backend.apiUrl() + "ads").post(form).build()).execute().close()
    }

    private fun subscriptionForm(main: MainActivity): SubscribeBuyActivity {
        val subscribe = menu(main, ViewIds.relSubscribe, SubscribeActivity::class.java)
        // A fresh account has no credit, so the empty view must show before the subscribe button
        // is tapped.
        waitUntil("no credit") { visible(subscribe, ViewIds.relEmpty) }
        click(subscribe, ViewIds.btnSubscribe)
        // Row 1 is the plan whose name the subscription test expects on the billing page.
        return next(subscribe, SubscribeBuyActivity::class.java).also { row(it, ViewIds.recyclerSubscribe, 1).performClick() }
    }

    private fun upgradeForm(main: MainActivity): UpgradeActivity {
        postAd()
        val myPosts = menu(main, ViewIds.relMyPost, MyPostActivity::class.java)
        // The click goes to item_layout inside the row, not to the row view itself.
        row(myPosts, ViewIds.recyclerMyPost, 0).findViewById<View>(ViewIds.item_layout).performClick()
        val manage = next(myPosts, ManagePostActivity::class.java)
        click(manage, ViewIds.relUpgrade)
        // Row 1 of the upgrade options is the one whose name the upgrade test expects on the page.
        return next(manage, UpgradeActivity::class.java).also { row(it, ViewIds.recyclerUpgrade, 1).performClick() }
    }

    /** kind: the row of the alert plans, in the stand-in's order (0 loan, 1 warranty, 2 investment). */
    private fun notificationForm(main: MainActivity, kind: Int): SubNotificationBuyActivity {
        val list = menu(main, ViewIds.relNotification, NotificationBuyActivity::class.java)
        row(list, ViewIds.recyclerNotif, kind).performClick()
        return next(list, SubNotificationBuyActivity::class.java)
    }

    /** Picks the first province and then its first city in the app's picker. */
    private fun pickPlace(form: SubNotificationBuyActivity) {
        for (place in listOf(ViewIds.relOstanNotif, ViewIds.relCityNotif)) {
            click(form, place)
            // The started intent is peeked before the picker is opened, so the same intent can be
            // handed back as the request.
            val request = shadowOf(form).peekNextStartedActivity()
            val picker = next(form, OstanCityActivity::class.java)
            // Row 0 is the first province on the first pass and that province's first city on the
            // second.
            row(picker, ViewIds.recyclerOstanCity, 0).performClick()
            shadowOf(form).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
    }

    private fun contractForm(main: MainActivity): SubBankActivity {
        val bank = menu(main, ViewIds.relBank, BankActivity::class.java)
        // Checks the list screen's title before a contract row is opened.
        assertEquals("بانک قرارداد ها", text(bank, ViewIds.txtTitle))
        row(bank, ViewIds.recyclerBank, 0).performClick()
        return next(bank, SubBankActivity::class.java)
    }

    private fun adviceForm(main: MainActivity): SubAdviceActivity {
        val advice = menu(main, ViewIds.relAdvice, AdviceActivity::class.java)
        // The advice list uses the same recycler id as the contract list.
        row(advice, ViewIds.recyclerBank, 0).performClick()
        return next(advice, SubAdviceActivity::class.java)
    }

    /**
     * The default email is valid; the rules test passes an invalid one.
     */
    private fun fillAdvice(form: SubAdviceActivity, email: String = "user@mail.example") {
        type(form, ViewIds.advice_desc_edit_text, "وام مسکن با چه ضمانتی؟")
        type(form, ViewIds.advice_email_text, email)
        type(form, ViewIds.flname_edit_text, "علی رضایی")
        type(form, ViewIds.title_edit_text, "ضمانت وام")
    }

    /**
     * Maps each purchase screen class to its pay control; getValue throws for a class not listed.
     */
    private val payButton = mapOf<Class<*>, Int>(SubscribeBuyActivity::class.java to ViewIds.relSubscribe, UpgradeActivity::class.java to ViewIds.relUpgrade,
        SubNotificationBuyActivity::class.java to ViewIds.relSubBuyNotification, SubBankActivity::class.java to ViewIds.relSubBank,
        SubAdviceActivity::class.java to ViewIds.relSubAdvice)

    /** Taps the screen's pay button; returns the page it opened with ACTION_VIEW (the stand-in's billing page). */
    private fun pay(screen: Activity): String {
        click(screen, payButton.getValue(screen.javaClass))
        var intent: Intent? = null
        // The assignment inside the lambda both polls and keeps the intent, since
        // nextStartedActivity takes it off Robolectric's queue.
        waitUntil("the payment page") { intent = shadowOf(screen).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The URL must point at the backend's own port under /pay/, and the URL is used as the
        // failure message.
        return intent!!.dataString!!.also { assertTrue(it, it.startsWith("http://127.0.0.1:${backend.port()}/pay/")) }
    }

    /** Follows the billing page's return link into the activity the manifest gives it. */
    private fun returnFrom(page: String): PaymentDialog {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Regex("garritia://payment\\?type=\\w+").find(page)!!.value))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must send this browsable VIEW intent to PaymentDialog, as a tap in a
        // browser would.
        assertEquals(PaymentDialog::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return launch(PaymentDialog::class.java, intent)
    }

    /** Pays: the page names the plan and answers unpaid; the dialog shows the failure and closes only itself. */
    private fun payUnpaid(screen: Activity, plan: String) {
        // The billing page is fetched over HTTP, and its text must name the plan.
        val page = URL(pay(screen)).readText()
        assertTrue(page, page.contains(plan))
        val dialog = returnFrom(page)
        // The page answered unpaid, so the dialog shows the failed-purchase title.
        assertEquals("خرید ناموفق بود", text(dialog, ViewIds.lblTitle))
        click(dialog, ViewIds.btnOk)
        assertTrue(dialog.isFinishing)
        // Only the dialog finishes; the purchase screen stays open for another attempt.
        assertFalse(screen.isFinishing)
    }

    // ---- Jobs --------------------------------------------------------------------------------

    @Test
    fun aSubscriptionIsChosenAndPaidFor() {
        payUnpaid(subscriptionForm(signIn(phone)), "اشتراک سه ماهه")
    }

    @Test
    fun anAdIsUpgradedFromItsManageScreen() {
        // The ad posted by upgradeForm is the one upgraded.
        payUnpaid(upgradeForm(signIn(phone)), "فوری")
    }

    @Test
    fun aLoanAlertIsBoughtForAPlaceAndAnAmount() {
        // Kind 0 is the loan alert row.
        val form = notificationForm(signIn(phone), 0)
        pickPlace(form)
        type(form, ViewIds.cost_edit_text, "1500000")
        // Typed digits are shown with thousands separators: 1500000 becomes 1,500,000.
        assertEquals("1,500,000", text(form, ViewIds.cost_edit_text))
        payUnpaid(form, "خبر آگهی های وام")
    }

    @Test
    fun aWarrantyAlertIsBoughtForAPlaceAndWarranties() {
        val form = notificationForm(signIn(phone), 1)
        pickPlace(form)
        // Ticks one box in each warranty grid, since the form asks for both.
        row(form, ViewIds.warranty_recyclerWarrantyType, 0).findViewById<CheckBox>(ViewIds.chbWarranty).performClick()
        row(form, ViewIds.garanty_give_recycler, 1).findViewById<CheckBox>(ViewIds.chbWarranty).performClick()
        payUnpaid(form, "خبر آگهی های ضمانت")
    }

    @Test
    fun anInvestmentAlertIsBoughtForAPlace() {
        val form = notificationForm(signIn(phone), 2)
        pickPlace(form)
        type(form, ViewIds.invest_cost_edit_text, "20000000")
        payUnpaid(form, "خبر آگهی های سرمایه")
    }

    @Test
    fun aContractIsBoughtForTheEmailItIsSentTo() {
        val form = contractForm(signIn(phone))
        // The signed-in phone is filled into the mobile field before the user types anything.
        assertEquals(phone, text(form, ViewIds.bank_mobile_edit_text))
        type(form, ViewIds.bank_email_text, "user@mail.example")
        payUnpaid(form, "قرارداد خرید و فروش وام")
    }

    @Test
    fun adviceIsAskedForAndPaidFor() {
        val form = adviceForm(signIn(phone))
        assertEquals(phone, text(form, ViewIds.advice_mobile_edit_text))
        fillAdvice(form)
        payUnpaid(form, "مشاوره وام")
    }

    // ---- Rules -------------------------------------------------------------------------------

    @Test
    fun theContractAndAdviceFormsSendNothingWithoutEveryFieldAndAValidEmail() {
        val main = signIn(phone)
        val required = app.getString(R.string.err_msg_required)
        val bank = contractForm(main)
        // A single space counts as missing, so both the mobile and email required errors show.
        type(bank, ViewIds.bank_mobile_edit_text, " ")
        click(bank, ViewIds.relSubBank)
        assertEquals(listOf(required, required), listOf(error(bank, ViewIds.bank_mobile_text_input), error(bank, ViewIds.bank_email_input)))
        type(bank, ViewIds.bank_mobile_edit_text, phone)
        // With the mobile fixed, user@mail is still rejected with the wrong-email message, while
        // the mobile error clears.
        type(bank, ViewIds.bank_email_text, "user@mail")
        click(bank, ViewIds.relSubBank)
        assertEquals(null, error(bank, ViewIds.bank_mobile_text_input))
        assertEquals("ایمیل وارد شده اشتباه است", error(bank, ViewIds.bank_email_input))

        val advice = adviceForm(main)
        // With the mobile cleared on a fresh form, all five fields show the required error.
        type(advice, ViewIds.advice_mobile_edit_text, "")
        click(advice, ViewIds.relSubAdvice)
        val fields = listOf(ViewIds.advice_desc_text_input, ViewIds.advice_email_input, ViewIds.advice_mobile_text_input,
            ViewIds.flname_text_input, ViewIds.title_text_input)
        assertEquals(fields.map { required }, fields.map { error(advice, it) })
        type(advice, ViewIds.advice_mobile_edit_text, phone)
        // An address without @ is rejected as well.
        fillAdvice(advice, "user.mail.example")
        click(advice, ViewIds.relSubAdvice)
        assertEquals("ایمیل وارد شده اشتباه است", error(advice, ViewIds.advice_email_input))
        // Nothing was sent: the pay buttons never went into loading.
        assertTrue(bank.findViewById<View>(ViewIds.relSubBank).isEnabled && advice.findViewById<View>(ViewIds.relSubAdvice).isEnabled)
    }

    @Test
    fun alertFormsAskForAPlaceAndTheirKindsOwnFields() {
        val main = signIn(phone)
        val loan = notificationForm(main, 0)
        // Asking for a city before a province shows the choose-province-first text.
        click(loan, ViewIds.relCityNotif)
        assertEquals("لطفا ابتدا استان خود را انتخاب کنید", shown(loan, ViewIds.txtErrorCity))
        // Paying with nothing chosen shows the province, city and amount errors together.
        click(loan, ViewIds.relSubBuyNotification)
        assertEquals("لطفا استان خود را انتخاب کنید", shown(loan, ViewIds.txtErrorOstan))
        assertEquals("لطفا شهر خود را انتخاب کنید", shown(loan, ViewIds.txtErrorCity))
        assertEquals(app.getString(R.string.err_msg_required), error(loan, ViewIds.cost_text_input))

        val warranty = notificationForm(main, 1)
        // With a place chosen, only the two warranty grids are still missing.
        pickPlace(warranty)
        click(warranty, ViewIds.relSubBuyNotification)
        assertEquals("نوع ضمانت را مشخص کنید", shown(warranty, ViewIds.txtErrorWarranty))
        assertEquals("ضمانت برای ارائه را مشخص کنید", shown(warranty, ViewIds.txtErrorWarrantyGive))
        // Neither pay button was disabled, so no request went out.
        assertTrue(loan.findViewById<View>(ViewIds.relSubBuyNotification).isEnabled && warranty.findViewById<View>(ViewIds.relSubBuyNotification).isEnabled)
    }

    @Test
    fun aWarrantyRowReusedByAScrollShowsItsOwnItemsCheck() {
        val form = notificationForm(signIn(phone), 1)
        // Each grid is paired with a lambda that reads the form's selected set when the check
        // runs.
        val lists = mapOf(ViewIds.warranty_recyclerWarrantyType to { form.selectedWarranties }, ViewIds.garanty_give_recycler to { form.selectedWarrantyGives })
        for ((id, chosen) in lists) {
            // One holder, bound to row 0, checked, then reused for row 1 and back as a scroll does.
            val list = form.findViewById<RecyclerView>(id)
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // A single holder is created with view type 0 and rebound below.
            val holder = adapter.createViewHolder(list, 0)
            val box = holder.itemView.findViewById<CheckBox>(ViewIds.chbWarranty)
            adapter.bindViewHolder(holder, 0)
            box.performClick()
            // Rebinding the same holder to row 1 must show that row's state, unchecked, and not
            // the box left over from row 0.
            adapter.bindViewHolder(holder, 1)
            assertFalse(box.text.toString(), box.isChecked)
            adapter.bindViewHolder(holder, 0)
            assertTrue(box.isChecked)
            // Only row 0's label is in the form's set.
            assertEquals(setOf(box.text.toString()), chosen())
        }
    }

    @Test
    fun aPaidReturnClosesExactlyThePurchaseScreenWhoseTypeWasRecorded() {
        val main = signIn(phone)
        // All five purchase screens are opened, with their required fields filled, before any
        // payment. The second value of each pair is the payment type the screen should record.
        val screens = listOf(subscriptionForm(main) to "SUBSCRIBE", upgradeForm(main) to "UPGRADE",
            notificationForm(main, 2).also { pickPlace(it) } to "NOTIF",
            contractForm(main).also { type(it, ViewIds.bank_email_text, "user@mail.example") } to "BANK",
            adviceForm(main).also { fillAdvice(it) } to "ADVICE")
        for ((i, screen) in screens.withIndex()) {
            val url = pay(screen.first)
            // Tapping pay recorded this screen's type in SessionManager.
            assertEquals(screen.second, SessionManager.getType())
            // Marks the URL paid at the backend, after which the dialog reached from its page
            // shows the success title.
            assertTrue(backend.markPaid(url))
            val dialog = returnFrom(URL(url).readText())
            assertEquals("با موفقیت خریداری شد", text(dialog, ViewIds.lblTitle))
            click(dialog, ViewIds.btnOk)
            // This screen closes along with the dialog.
            assertTrue(screen.second, dialog.isFinishing && screen.first.isFinishing)
            // None of the later screens close; the earlier ones already closed in earlier rounds.
            assertTrue(screen.second, screens.drop(i + 1).none { it.first.isFinishing })
        }
        // The paid subscription is now the account's credit.
        val subscribe = menu(main, ViewIds.relSubscribe, SubscribeActivity::class.java)
        // The paid subscription now shows as content instead of the empty view.
        waitUntil("the credit") { visible(subscribe, ViewIds.relContent) }
        assertEquals("اشتراک سه ماهه", text(subscribe, ViewIds.txtTitleSubscribe))
    }

    @Test
    fun signedOutPlanListsSendToSignInAndLoadOnceSignedIn() {
        val main = signIn(phone)
        // Each triple holds the profile row, the list it opens and the sign-in prompt that list
        // shows when signed out.
        val lists = listOf(
            Triple(ViewIds.relBank, BankActivity::class.java, "برا مشاهده بانک قراردادها لطفا ابتدا وارد حساب کاربری خود شوید."),
            Triple(ViewIds.relAdvice, AdviceActivity::class.java, "برای مشاهده درخواست مشاوره لطفا ابتدا وارد حساب کاربری خود شوید."),
            Triple(ViewIds.relNotification, NotificationBuyActivity::class.java, "برای مشاهده لیست سرویس گوش به زنگ لطفا وارد حساب کاربری خود شوید."))
        for ((row, type, message) in lists) {
            // Each round signs out again, since the previous round signed back in.
            signOut(main)
            val list = menu(main, row, type)
            waitUntil("the sign-in prompt") { visible(list, ViewIds.relLogin) }
            assertEquals(message, text(list, ViewIds.txtDesc))
            click(list, ViewIds.btnLogin)
            // The started intent is peeked before AuthActivity is opened, so it can be handed back
            // as the request.
            val request = shadowOf(list).peekNextStartedActivity()
            val auth = next(list, AuthActivity::class.java)
            type(auth, ViewIds.txtPhoneLogin, phone)
            click(auth, ViewIds.btnLogin)
            waitUntil("the code form") { visible(auth, ViewIds.relActive) }
            // Signs in with the code the backend texted to the phone.
            type(auth, ViewIds.txtCode, backend.lastSms(phone))
            click(auth, ViewIds.btnActive)
            waitUntil("the sign-in") { auth.isFinishing }
            shadowOf(list).receiveResult(request, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
            // Once the result reaches the list, the sign-in prompt is hidden.
            waitUntil("the plans") { !visible(list, ViewIds.relLogin) }
        }
    }
}
