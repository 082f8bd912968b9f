/*
 * Shows the result of a payment reached by deep link and, after a success, closes the purchase
 * screen behind it. onCreate injects and attaches the presenter, wires the OK button, and sets the
 * title, button colour and paymentType from the link's type parameter. onBackPressed then combines
 * paymentType with SessionManager.getType() to pick which held purchase activity to finish along
 * with this one.
 */
package com.garritia.garritia_app.ui.dialog_payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.SessionManager
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.ui.sub_advice.SubAdviceActivity
import com.garritia.garritia_app.ui.sub_bank.SubBankActivity
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyActivity
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity
import com.garritia.garritia_app.ui.upgrade.UpgradeActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

class PaymentDialog : Activity(),PaymentDialogView {

    @Inject
    internal lateinit var presenter: PaymentDialogPresenter
        private var viewCache: MutableMap<Int, View>? = null
    /**
     * Holds the deep link's type parameter; it stays empty when the activity is not opened with
     * ACTION_VIEW, and becomes null if the link has no type.
     */
    private var paymentType:String? = ""
    private val userDataKey = "User_data"



    private fun initDependencies() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build().inject(this)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment)
        // Must run before attachView on the next line, because presenter is lateinit and only gets
        // its value from this injection.
        initDependencies()
        presenter.attachView(this)

        findViewById<Button>(ViewIds.btnOk).setOnClickListener(
            PaymentDialogBackClickListener(
                this
            )
        )

        if (intent?.action == Intent.ACTION_VIEW) {
            // deep link is found
            val appLinkData = intent?.data
            paymentType = appLinkData?.getQueryParameter("type")
            findViewById<TextView>(ViewIds.lblTitle).text = paymentType
            // An exact match on successPayment gives the success title and green button; any other
            // value, null included, gets the failure title and red button, so the raw type written
            // just above is replaced in both cases.
            if (paymentType == "successPayment") {
                findViewById<TextView>(ViewIds.lblTitle).text = "با موفقیت خریداری شد"
                findViewById<Button>(ViewIds.btnOk).setBackgroundResource(R.drawable.green_button_background)
            }else{
                findViewById<TextView>(ViewIds.lblTitle).text = "خرید ناموفق بود"
                findViewById<Button>(ViewIds.btnOk).setBackgroundResource(R.drawable.red_button_background)
            }
        }

    }

    /**
     * After a success it also finishes the purchase activity held for the session type; for
     * example, BANK closes SubBankActivity's held activity. An unknown type or an empty holder
     * closes only this dialog. finish() only requests closing, so calling it first still runs the
     * checks below.
     */
    override fun onBackPressed() {
        if(paymentType == "successPayment") {
            this.finish()
            if( SessionManager.getType() == "ADVICE") {
                val SubStatusInstance = SubAdviceActivity.ActivityHolder.activity ?: return
                SubStatusInstance.finish()
                return
            }else if( SessionManager.getType() == "BANK") {
                val SubStatusInstance = SubBankActivity.ActivityHolder.activity ?: return
                SubStatusInstance.finish()
                return
            }else if(SessionManager.getType()=="NOTIF") {
                val SubStatusInstance = SubNotificationBuyActivity.ActivityHolder.currentActivity ?: return
                SubStatusInstance.finish()
                return
            }else if(SessionManager.getType()=="SUBSCRIBE") {
                val SubStatusInstance = SubscribeBuyActivity.ActivityHolder.activity ?: return
                SubStatusInstance.finish()
                return
            }else if(SessionManager.getType()=="UPGRADE") {
                UpgradeActivity.ActivityHolder.currentActivity?.finish()
                return
            }else {
                return
            }
        }
        this.finish()
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(newBase)
        )
    }
    /**
     * Looks ids up through a map created on first use and stores each view found; an id that
     * findViewById cannot resolve is not stored, so it is searched again on every call.
     */
    fun findViewCached(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }

}
