/*
 * Shows one ad taken from the intent extra "item". It fills a shared header, then a set of rows
 * chosen by the ad's type, and wires click listeners for contact, bookmark, share, report, guide,
 * notification and back. It implements the DetailView callbacks (showContact, setLoading,
 * openLogin, openSubscribeBuy, setFavorite) for an injected DetailPresenter, which onCreate
 * attaches after injection. Login state, token, user id, the contact-access flag and the
 * bookmarked ids all live in one SharedPreferences store read through PrefsManager. Results from
 * the auth and subscription screens either reload the contact with the stored token and adId or
 * only clear the loading state.
 */
package com.garritia.garritia_app.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity
import com.garritia.garritia_app.util.PersianWords
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_detail.*
import javax.inject.Inject

/**
 * Serves as the DetailView for the presenter; onCreate passes it in with attachView right after
 * injection.
 */
class DetailActivity : AppCompatActivity(), DetailView {

    /**
     * Filled by injectDependencies in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DetailPresenter
    /**
     * Every PrefsManager lookup in this class uses this name, so bookmarks, login state, token and
     * user id come from one store.
     */
    private val prefsName: String = "User_data"

    /**
     * Read once when the activity is constructed; a null PersianWords.formatter makes construction
     * fail at the !!.
     */
    private val dateFormatter: PersianWords.RelativeTimeFormatter = PersianWords.formatter!!

    /**
     * Stays 0 until onCreate reads a non-null item; loadContact calls before that send 0.
     */
    var adId: Int = 0
        private set

    @SuppressLint("SetTextI18n")
    override fun showContact(contactPhone: String, contactEmail: String) {
        var prefs: SharedPreferences = PrefsManager.getPrefs(applicationContext, prefsName)
        PrefsManager.setAccessContact(prefs, true)
        val bottomSheetDialog: BottomSheetDialog
        // Inflated with no parent; the bottom sheet becomes its container through setContentView.
        val view: View = layoutInflater.inflate(R.layout.dialog_info_contact, null)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        val txtPhone: TextView = view.findViewById(R.id.txtPhone)
        val txtMail: TextView = view.findViewById(R.id.txtMail)
        txtMail.setText(contactEmail)
        txtPhone.setText(contactPhone)
        // Tapping the phone row gives DetailCallClickListener the phone string and the dialog it
        // belongs to.
        view.findViewById<RelativeLayout>(R.id.relPhone).setOnClickListener(
            DetailCallClickListener(
                this,
                contactPhone, bottomSheetDialog
            )
        )

        bottomSheetDialog.show()
    }

    /**
     * While loading, the spinner replaces the label and the contact row is disabled, so it cannot
     * be tapped again until loading ends.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            spin_Info_Contact.visibility = View.VISIBLE
            lblInfoContact.visibility = View.GONE
            relInfoContact.isEnabled = false
        } else {
            spin_Info_Contact.visibility = View.GONE
            lblInfoContact.visibility = View.VISIBLE
            relInfoContact.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the synthetic view references used below resolve
        // against it.
        setContentView(R.layout.activity_detail)
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        // Injection must come before attachView, because presenter is lateinit.
        injectDependencies()
        presenter.attachView(this)
        // as? gives null when the extra is missing or is not an AdItem. The whole binding block is
        // then skipped and adId stays 0, yet the listeners below are still set.
        val item: AdItem? = intent.getSerializableExtra("item") as? AdItem

        if (item != null) {
            // Comparing with == true treats a null flag as false, so the row is hidden.
            if (item.isForce == true) {
                relForce.setVisibility(View.VISIBLE)
            } else {
                relForce.setVisibility(View.GONE)
            }
            relDate.setVisibility(View.VISIBLE)
            if (item.isBoost == true) {
                relBoost.setVisibility(View.VISIBLE)
            } else {
                relBoost.setVisibility(View.GONE)
            }
            relDate.setVisibility(View.VISIBLE)
            // A null id throws here, before any text is set.
            adId = item.id!!
            txtTitle.text = item.title
            txtLocation.text = item.city
            // The date is converted to Long before the relative-time formatter runs; a null date
            // throws at the !!.
            txtDate.text = dateFormatter.format(item.date!!.toLong())
            // The when has no else branch. An unknown typeValue leaves txtType and every
            // type-specific row as the layout defines them.
            when {
                item.typeValue == "loan" -> {
                    bindLoan(item)
                }
                item.typeValue == "request_loan" -> {
                    bindLoanRequest(item)
                }
                item.typeValue == "warranty" -> {
                    bindWarranty(item)
                }
                item.typeValue == "requests_warranty" -> {
                    bindWarrantyRequest(item)
                }
                item.typeValue == "investor" -> {
                    bindInvestor(item)
                }
                item.typeValue == "requests_investment" -> {
                    bindInvestmentRequest(item)
                }
            }
            relInfoContact.setOnClickListener(DetailContactClickListener(this, item))
            btn_bookmark.setOnClickListener(DetailBookmarkClickListener(this, prefs, item))
            val favorite: Set<String>? = PrefsManager.getBookmarks(prefs)
            // Runs only when isBookmark is exactly false and a stored set exists. Example: id 9
            // with stored {"5","9"} gives setBookmarked(true).
            if (item.isBookmark == false && favorite != null) {
                btn_bookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                item.setBookmarked(favorite.contains(item.id.toString()))
            }
            // A null isBookmark throws here. Otherwise setFavorite sets the icon and writes the id
            // back, so a bookmarked id is saved again unchanged.
            setFavorite(item.isBookmark!!)
        }
        imgBack.setOnClickListener(DetailBackClickListener(this))
        relReport.setOnClickListener(DetailReportClickListener(this))
        relGuide.setOnClickListener(DetailGuideClickListener(this))
        relNotification.setOnClickListener(DetailNotificationClickListener(this))

        // Below API 22 looping is turned off and playAnimation is not called here.
        if (Build.VERSION.SDK_INT < 22) {
            lottieNotif.loop(false)
        }else {
            lottieNotif.playAnimation()
            lottieNotif.loop(true)
        }

        // item may be null at this point, since this line sits outside the null check.
        btn_share.setOnClickListener(DetailShareClickListener(this, item))
    }

    /**
     * Opens the auth screen under request 200; a RESULT_OK there loads the contact again.
     */
    override fun openLogin() {
        val authActivity: Intent = Intent(this, AuthActivity::class.java)
        startActivityForResult(authActivity, 200)
    }

    /**
     * Request 300; a RESULT_OK there loads the contact again.
     */
    override fun openSubscribeBuy() {
        val intent: Intent = Intent(this, SubscribeBuyActivity::class.java)
        startActivityForResult(intent, 300)
    }

    /**
     * Request 400. onActivityResult only clears loading for it and never loads the contact.
     */
    fun showLoginForResult() {
        val intent: Intent = Intent(this, AuthActivity::class.java)
        startActivityForResult(intent, 400)
    }

    /**
     * Each row is made visible only when its field is non-empty; otherwise it keeps its layout
     * visibility. A description shows both its body and its title row.
     */
    private fun bindLoan(item: AdItem) {
        txtType.text = "فروش وام"
        if (!item.cost.isNullOrEmpty()) {
            txtCost.text = item.cost
            relCost.visibility = View.VISIBLE
        }
        if (!item.profit.isNullOrEmpty()) {
            txtProfit.text = item.profit
            relProfit.visibility = View.VISIBLE
        }
        if (!item.refund.isNullOrEmpty()) {
            txtRefund.text = item.refund
            relRefund.visibility = View.VISIBLE
        }
        if (!item.typeSellCost.isNullOrEmpty()) {
            txtSellPrice.text = item.typeSellCost
            relSellPrice.visibility = View.VISIBLE
        }
        if (!item.desc.isNullOrEmpty()) {
            txtDesc.text = item.desc
            relDesc.visibility = View.VISIBLE
            relTitleDesc.visibility= View.VISIBLE
        }
    }

    private fun bindLoanRequest(item: AdItem) {
        txtType.text = "درخواست وام"
        if (!item.cost.isNullOrEmpty()) {
            txtCost.text = item.cost
            relCost.visibility = View.VISIBLE
        }
        if (!item.profit.isNullOrEmpty()) {
            txtProfit.text = item.profit
            relProfit.visibility = View.VISIBLE
        }
        if (!item.refund.isNullOrEmpty()) {
            txtRefund.text = item.refund
            relRefund.visibility = View.VISIBLE
        }
        if (!item.warrantyGive.isNullOrEmpty()) {
            val warrantyGive = item.warrantyGive!!
            // contentToString gives "[a, b]" and the regex removes every bracket, leaving "a, b".
            // Brackets inside an entry are removed too.
            val warrantyGiveText = warrantyGive.toTypedArray().contentToString()
            txtWarrantyGive.text = warrantyGiveText.replace("[\\[\\]]".toRegex(), "")
            relWarrantyGive.visibility = View.VISIBLE
        }
        if (!item.desc.isNullOrEmpty()) {
            txtDesc.text = item.desc
            relDesc.visibility = View.VISIBLE
            relTitleDesc.visibility= View.VISIBLE
        }
    }

    /**
     * loanProfit fills the same profit row that the loan types use.
     */
    private fun bindWarrantyRequest(item: AdItem) {
        txtType.text = "درخواست ضمانت"
        if (!item.bank.isNullOrEmpty()) {
            txtBank.text = item.bank
            relBank.visibility = View.VISIBLE
        }
        if (!item.loanType.isNullOrEmpty()) {
            txtLoanType.text = item.loanType
            relLoanType.visibility = View.VISIBLE
        }
        if (!item.loanProfit.isNullOrEmpty()) {
            txtProfit.text = item.loanProfit
            relProfit.visibility = View.VISIBLE
        }
        if (!item.warrantyTypeWant.isNullOrEmpty()) {
            val warrantyWant = item.warrantyTypeWant!!
            val warrantyWantText = warrantyWant.toTypedArray().contentToString()
            txtWarrantyType.text = warrantyWantText.replace("[\\[\\]]".toRegex(), "")
            relWarrantyType.visibility = View.VISIBLE
        }
        if (!item.desc.isNullOrEmpty()) {
            txtDesc.text = item.desc
            relDesc.visibility = View.VISIBLE
            relTitleDesc.visibility= View.VISIBLE
        }
    }

    private fun bindInvestmentRequest(item: AdItem) {
        txtType.text = "درخواست سرمایه"
        if (!item.business.isNullOrEmpty()) {
            txtBusiness.text = item.business
            relBusiness.visibility = View.VISIBLE
        }
        if (!item.amountWant.isNullOrEmpty()) {
            txtAmountWant.text = item.amountWant
            relAmountWant.visibility = View.VISIBLE
        }
        // Only null is checked, so an empty list still shows the row, with an empty text.
        if (item.warrantyType != null) {
            val warrantyType = item.warrantyType!!
            val warrantyTypeText = warrantyType.toTypedArray().contentToString()
            txtWarrantyType.text = warrantyTypeText.replace("[\\[\\]]".toRegex(), "")
            relWarrantyType.visibility = View.VISIBLE
        }
        if (!item.desc.isNullOrEmpty()) {
            txtDesc.text = item.desc
            relDesc.visibility = View.VISIBLE
            relTitleDesc.visibility= View.VISIBLE
        }
    }

    private fun bindWarranty(item: AdItem) {
        txtType.text = "ضمانت"
        if (!item.warrantyGiveType.isNullOrEmpty()) {
            val warrantyGive = item.warrantyGiveType!!
            val warrantyGiveText = warrantyGive.toTypedArray().contentToString()
            txtWarrantyGive.text = warrantyGiveText.replace("[\\[\\]]".toRegex(), "")
            relWarrantyGive.visibility = View.VISIBLE
        }
        // Only null is checked here too, unlike the isNullOrEmpty check just above.
        if (item.warrantyType != null) {
            val warrantyType = item.warrantyType!!
            val warrantyTypeText = warrantyType.toTypedArray().contentToString()
            txtWarrantyType.text = warrantyTypeText.replace("[\\[\\]]".toRegex(), "")
            relWarrantyType.visibility = View.VISIBLE
        }
        if (!item.desc.isNullOrEmpty()) {
            txtDesc.text = item.desc
            relDesc.visibility = View.VISIBLE
            relTitleDesc.visibility= View.VISIBLE
        }
    }

    /**
     * Maximum and minimum each show independently, so an ad may show only one of them.
     */
    private fun bindInvestor(item: AdItem) {
        txtType.text = "سرمایه"
        if (!item.maxInvest.isNullOrEmpty()) {
            txtMaxInvest.text = item.maxInvest
            relMaxInvest.visibility = View.VISIBLE
        }
        if (!item.minInvest.isNullOrEmpty()) {
            txtMinInvest.text = item.minInvest
            relMinInvest.visibility = View.VISIBLE
        }
        if (!item.desc.isNullOrEmpty()) {
            txtDesc.text = item.desc
            relDesc.visibility = View.VISIBLE
            relTitleDesc.visibility= View.VISIBLE
        }
    }

    private fun injectDependencies() {
        // Builds the component with a ScreenFactory bound to this activity and injects this
        // instance, which sets presenter.
        ActivityInjectorImpl.builder().setModule(ScreenFactory(this)).build().inject(this)
    }

    override fun setFavorite(isFav: Boolean) {
        // Reads the item from the intent again rather than using the one from onCreate. A missing
        // item throws at the !! below.
        val prefs: SharedPreferences = PrefsManager.getPrefs(applicationContext, prefsName)
        val item: AdItem? = intent.getSerializableExtra("item") as? AdItem
        // A copy: a change to the set prefs hold would count as no change and never reach the disk.
        val bookmarks: MutableSet<String>? = PrefsManager.getBookmarks(prefs)?.toMutableSet()
        if (isFav) {
            btn_bookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
            // With no stored set yet, a new set holding this id is saved.
            if (bookmarks == null) {
                PrefsManager.setBookmarks(prefs, linkedSetOf(item!!.id.toString()))
                return
            } else {
                bookmarks.add(item!!.id.toString())
            }
        } else {
            // Removing with no stored set returns without writing. Example: stored {"5"}, id 5,
            // isFav false gives {} saved.
            btn_bookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
            if (bookmarks == null) return
            bookmarks.remove(item!!.id.toString())
        }
        // Reached after adding to an existing set or removing from one.
        PrefsManager.setBookmarks(prefs, bookmarks)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    /**
     * Logged in with a non-empty statusValue: shows the stored user id in the phone field with an
     * empty email and makes no request. Logged in without one: loads the contact with the token.
     * Logged out: opens auth.
     */
    @SuppressLint("ShowToast")
    fun submitRequest(item: AdItem) {
        val prefs: SharedPreferences = PrefsManager.getPrefs(applicationContext, prefsName)
        if (PrefsManager.isLogin(prefs)) {
            // statusValue decides the branch only when logged in; a logged-out user goes to auth
            // whatever its value.
            if (!item.statusValue.isNullOrEmpty()) {
                val userId: String = PrefsManager.getUserId(prefs)
                showContact(userId, "")
            } else {
                val token: String = PrefsManager.getToken(prefs)
                // adId is the one set in onCreate, or 0 if no item was read.
                presenter.loadContact(token, adId)
            }
        } else {
            openLogin()
        }
    }

    /**
     * Requests 200 and 300 reload the contact only on RESULT_OK. Request 300 clears loading before
     * it checks the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                setLoading(false)
                val prefs: SharedPreferences
                prefs = PrefsManager.getPrefs(applicationContext, prefsName)
                val token: String = PrefsManager.getToken(prefs)
                // Uses the token as stored after auth returns, so a token saved by the auth screen
                // is the one sent.
                presenter.loadContact(token, adId)
            }
        }
        if (requestCode == 300) {
            setLoading(false)
            if (resultCode == RESULT_OK) {
                val prefs: SharedPreferences
                prefs = PrefsManager.getPrefs(applicationContext, prefsName)
                val token: String = PrefsManager.getToken(prefs)
                presenter.loadContact(token, adId)
            }
        }
        if (requestCode == 400) {
            // Clears loading only on failure, but the unconditional call below clears it for every
            // result anyway.
            if (resultCode != RESULT_OK) {
                setLoading(false)
            }
        }
        // Runs for every request code, including codes this activity never sent, so loading always
        // ends when any result arrives.
        setLoading(false)
    }
}
