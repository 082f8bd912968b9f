/*
 * Turns a press of the post form's submit control into one presenter call, chosen by the
 * activity's postType and by whether the activity already holds a post. The listener keeps no
 * state of its own. At click time it reads the title, contact details, location and guarantee
 * lists from fields of the PostActivity it was built with, and reads the remaining inputs straight
 * from views by id. Each branch follows the same order: a static validity check on PostActivity,
 * then showLoading, then a token lookup through PrefsManager, then either a create call or an
 * update call that carries the post id.
 */
package com.garritia.garritia_app.ui.post

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.util.PrefsManager

/**
 * Holds only the activity it submits for. Because every value is read from that activity when the
 * click happens, one listener serves both creating and editing.
 */
internal class PostSubmitListener(private val activity: PostActivity) : View.OnClickListener {
    /**
     * A postType that matches none of the six strings falls through the when with no effect. A
     * failed validity check also returns without action, so showLoading is reached only after a
     * check passes.
     */
    override fun onClick(v: View) {
        // Each post type is validated, then sent as a new ad or as an edit of the current one;
        // amount fields have their thousands separators removed first.
        when (activity.postType) {
            "loan" -> {
                // Validation runs first, so no loading state is shown and no request is built when
                // the loan form fails the check.
                if (PostActivity.isLoanValid(activity)) {
                    activity.showLoading()
                    // Preferences are looked up under the name PostActivity.getPrefsName returns
                    // for this activity. The token read from them is the first argument of every
                    // presenter call in this file.
                    val prefs = PrefsManager.getPrefs(activity.applicationContext,
                        PostActivity.getPrefsName(activity)
                    )
                    // Only commas are removed, and then the spaces at the ends, so " 1,250,000 "
                    // becomes "1250000". The profit and bazpardakht texts below are passed exactly
                    // as typed.
                    val paymentPrice = activity.findViewById<TextInputEditText>(ViewIds.cost_edit_text).text.toString().replace(",", "").trim()
                    // Both prices are read once, before the branch, so the create call and the
                    // update call send the same cleaned values.
                    val price = activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).text.toString().replace(",", "").trim()
                    // A null post means a new ad. Otherwise the activity is editing an existing
                    // ad, and that ad's id, turned into a string, goes into the update call.
                    if (activity.post == null) {
                        // The arguments are positional: paymentPrice comes right after city, and
                        // price comes after the two payment type values held on the activity.
                        activity.presenter.postLoan(
                            PrefsManager.getToken(prefs),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            paymentPrice,
                            activity.findViewById<TextInputEditText>(ViewIds.profit_edit_text).text.toString(),
                            activity.findViewById<TextInputEditText>(ViewIds.bazpardakht_edit_text).text.toString(),
                            activity.paymentType,
                            activity.paymentPriceType,
                            price,
                            activity.findViewById<TextInputEditText>(ViewIds.loan_desc_edit_text).text.toString()
                        )
                    } else {
                        // This call takes the same arguments as postLoan with the post id inserted
                        // second. Keep the two calls in the same order when adding a field.
                        activity.presenter.updateLoan(
                            PrefsManager.getToken(prefs),
                            activity.post!!.id.toString(),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            paymentPrice,
                            activity.findViewById<TextInputEditText>(ViewIds.profit_edit_text).text.toString(),
                            activity.findViewById<TextInputEditText>(ViewIds.bazpardakht_edit_text).text.toString(),
                            activity.paymentType,
                            activity.paymentPriceType,
                            price,
                            activity.findViewById<TextInputEditText>(ViewIds.loan_desc_edit_text).text.toString()
                        )
                    }
                }
            }
            "request_loan" -> {
                // The request-loan form reads its own req_ views, which are separate from the loan
                // form's cost, profit and description fields.
                if (PostActivity.isRequestLoanValid(activity)) {
                    activity.showLoading()
                    val prefs = PrefsManager.getPrefs(activity.applicationContext,
                        PostActivity.getPrefsName(activity))
                    // This amount is the only field cleaned in this branch, so "50,000" is sent as
                    // "50000". The req_ profit and bazpardakht texts go through unchanged.
                    val reqPrice = activity.findViewById<TextInputEditText>(ViewIds.req_price_edit_text).text.toString().replace(",", "").trim()
                    if (activity.post == null) {
                        // Unlike the loan branch, this branch has no payment type values. Instead
                        // givenGuarantees from the activity is passed between the bazpardakht text
                        // and the description.
                        activity.presenter.postLoanRequest(
                            PrefsManager.getToken(prefs),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            reqPrice,
                            activity.findViewById<TextInputEditText>(ViewIds.req_profit_edit_text).text.toString(),
                            activity.findViewById<TextInputEditText>(ViewIds.req_bazpardakht_edit_text).text.toString(),
                            activity.givenGuarantees,
                            activity.findViewById<TextInputEditText>(ViewIds.req_loan_desc_edit_text).text.toString()
                        )
                    } else {
                        // Takes the same arguments as postLoanRequest, with the post id as the
                        // second value.
                        activity.presenter.updateLoanRequest(
                            PrefsManager.getToken(prefs),
                            activity.post!!.id.toString(),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            reqPrice,
                            activity.findViewById<TextInputEditText>(ViewIds.req_profit_edit_text).text.toString(),
                            activity.findViewById<TextInputEditText>(ViewIds.req_bazpardakht_edit_text).text.toString(),
                            activity.givenGuarantees,
                            activity.findViewById<TextInputEditText>(ViewIds.req_loan_desc_edit_text).text.toString()
                        )
                    }
                }
            }
            "warranty" -> {
                // The warranty form has no amount fields, so no comma or space cleaning happens in
                // this branch.
                if (PostActivity.isWarrantyValid(activity)) {
                    activity.showLoading()
                    val prefs = PrefsManager.getPrefs(activity.applicationContext,
                        PostActivity.getPrefsName(activity))
                    if (activity.post == null) {
                        // Both guarantee lists come from activity state rather than from views.
                        // requiredGuarantees comes before givenGuarantees, and because the
                        // arguments are positional, that order must match in both calls.
                        activity.presenter.postWarranty(
                            PrefsManager.getToken(prefs),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            activity.requiredGuarantees,
                            activity.givenGuarantees,
                            activity.findViewById<TextInputEditText>(ViewIds.warranty_desc_edit_text).text.toString()
                        )
                    } else {
                        // Mirrors postWarranty, with the post id added as the second argument.
                        activity.presenter.updateWarranty(
                            PrefsManager.getToken(prefs),
                            activity.post!!.id.toString(),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            activity.requiredGuarantees,
                            activity.givenGuarantees,
                            activity.findViewById<TextInputEditText>(ViewIds.warranty_desc_edit_text).text.toString()
                        )
                    }
                }
            }
            "requests_warranty" -> if (PostActivity.isRequestWarrantyValid(activity)) {
                // The requests_warranty type is checked with isRequestWarrantyValid but sent
                // through the bank-loan presenter calls, not the warranty ones.
                activity.showLoading()
                val prefs = PrefsManager.getPrefs(activity.applicationContext,
                    PostActivity.getPrefsName(activity))
                if (activity.post == null) {
                    // The bank value is the autocomplete view's current text as it stands. No
                    // field in this branch has commas or spaces removed.
                    activity.presenter.postBankLoan(
                        PrefsManager.getToken(prefs),
                        activity.postTitle,
                        activity.postType,
                        activity.email,
                        activity.mobile,
                        activity.state,
                        activity.city,
                        activity.findViewById<AppCompatAutoCompleteTextView>(ViewIds.bank_autoComplete).text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.loan_type_edit_text).text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.req_warranty_profit_edit_text).text.toString(),
                        activity.givenGuarantees,
                        activity.findViewById<TextInputEditText>(ViewIds.req_warranty_desc_edit_text).text.toString()
                    )
                } else {
                    // Takes the same arguments as postBankLoan, with the post id as the second
                    // value.
                    activity.presenter.updateBankLoan(
                        PrefsManager.getToken(prefs),
                        activity.post!!.id.toString(),
                        activity.postTitle,
                        activity.postType,
                        activity.email,
                        activity.mobile,
                        activity.state,
                        activity.city,
                        activity.findViewById<AppCompatAutoCompleteTextView>(ViewIds.bank_autoComplete).text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.loan_type_edit_text).text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.req_warranty_profit_edit_text).text.toString(),
                        activity.givenGuarantees,
                        activity.findViewById<TextInputEditText>(ViewIds.req_warranty_desc_edit_text).text.toString()
                    )
                }
            }
            "investor" -> {
                // Both investment bounds are cleaned the same way. This listener makes no
                // comparison of the minimum against the maximum.
                if (PostActivity.isInvestorValid(activity)) {
                    activity.showLoading()
                    val prefs = PrefsManager.getPrefs(activity.applicationContext,
                        PostActivity.getPrefsName(activity))
                    // "1,000,000" becomes "1000000", but a value such as "1 000" keeps its inner
                    // space, because trim removes spaces only at the ends.
                    val minValue = activity.findViewById<TextInputEditText>(ViewIds.min_invest_edit_text)
                        .text.toString().replace(",", "").trim()
                    val maxValue = activity.findViewById<TextInputEditText>(ViewIds.max_invest_edit_text)
                        .text.toString().replace(",", "").trim()
                    if (activity.post == null) {
                        activity.presenter.postInvest(
                            PrefsManager.getToken(prefs),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            minValue,
                            maxValue,
                            activity.findViewById<TextInputEditText>(ViewIds.investor_desc_edit_text).text.toString()
                        )
                    } else {
                        // Mirrors postInvest with the post id second. minValue must stay before
                        // maxValue in both calls.
                        activity.presenter.updateInvest(
                            PrefsManager.getToken(prefs),
                            activity.post!!.id.toString(),
                            activity.postTitle,
                            activity.postType,
                            activity.email,
                            activity.mobile,
                            activity.state,
                            activity.city,
                            minValue,
                            maxValue,
                            activity.findViewById<TextInputEditText>(ViewIds.investor_desc_edit_text).text.toString()
                        )
                    }
                }
            }
            "requests_investment" -> if (PostActivity.isRequestInvestmentValid(activity)) {
                // Follows the same sequence as the other branches: validity check, showLoading,
                // token lookup, then one of two calls.
                activity.showLoading()
                val prefs = PrefsManager.getPrefs(activity.applicationContext,
                    PostActivity.getPrefsName(activity))
                // The requested amount is the only cleaned field here. The job text and the
                // description are sent as entered.
                val reqPrice = activity.findViewById<TextInputEditText>(ViewIds.req_invest_edit_text).text.toString().replace(",", "").trim()
                if (activity.post == null) {
                    // Here the job text comes before the amount, unlike the loan branches, where
                    // the amount directly follows city.
                    activity.presenter.postInvestment(
                        PrefsManager.getToken(prefs),
                        activity.postTitle,
                        activity.postType,
                        activity.email,
                        activity.mobile,
                        activity.state,
                        activity.city,
                        activity.findViewById<TextInputEditText>(ViewIds.job_edit_text).text.toString(),
                        reqPrice,
                        activity.givenGuarantees,
                        activity.findViewById<TextInputEditText>(ViewIds.req_invest_desc_edit_text).text.toString()
                    )
                } else {
                    // This call takes the same arguments as postInvestment with the post id
                    // inserted second.
                    activity.presenter.updateInvestment(
                        PrefsManager.getToken(prefs),
                        activity.post!!.id.toString(),
                        activity.postTitle,
                        activity.postType,
                        activity.email,
                        activity.mobile,
                        activity.state,
                        activity.city,
                        activity.findViewById<TextInputEditText>(ViewIds.job_edit_text).text.toString(),
                        reqPrice,
                        activity.givenGuarantees,
                        activity.findViewById<TextInputEditText>(ViewIds.req_invest_desc_edit_text).text.toString()
                    )
                }
            }
        }
    }
}
