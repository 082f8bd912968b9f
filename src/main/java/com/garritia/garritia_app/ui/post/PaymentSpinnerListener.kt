/*
 * Reacts to the payment-type spinner in PostActivity. It matches the selected item's display text
 * against five fixed labels and writes a short Latin code into the activity's paymentPriceType.
 * Only the first label shows the price input. The other four hide it and clear the price text, so
 * an earlier price is not kept. Each known label also hides the payment-type error label, while
 * unmatched text leaves that label as it is.
 */
package com.garritia.garritia_app.ui.post

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.ViewIds

class PaymentSpinnerListener(val activity: PostActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null parent yields the text "null", which reaches the else branch. The labels must
        // match the spinner's entries exactly, character for character.
        val text = parent?.getItemAtPosition(position).toString()
        when(text){
            "وارد کردن قیمت" -> {
                activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility= View.VISIBLE
                // On this branch the price text is not cleared, so a value typed earlier is still
                // there when the field reappears.
                activity.paymentPriceType="price"
                activity.findViewById<TextView>(ViewIds.lbl_Payment_type_Erorr).visibility= View.GONE
            }
            "توافقی" -> {
                activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility= View.GONE
                activity.paymentPriceType="tavafoghi"
                activity.findViewById<TextView>(ViewIds.lbl_Payment_type_Erorr).visibility= View.GONE
                // Clearing here means that switching from the price option, for example, leaves no
                // stale number behind.
                activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).setText("")

            }
            "رایگان" -> {
                activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility= View.GONE
                activity.paymentPriceType="rayegan"
                activity.findViewById<TextView>(ViewIds.lbl_Payment_type_Erorr).visibility= View.GONE
                activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).setText("")

            }
            "فروش به بالاترین پیشنهاد" -> {
                activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility= View.GONE
                activity.paymentPriceType="balatarinpishnahad"
                activity.findViewById<TextView>(ViewIds.lbl_Payment_type_Erorr).visibility= View.GONE
                activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).setText("")
            }
            "تماس بگیرید" -> {
                activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility= View.GONE
                activity.paymentPriceType="tamasbegirid"
                activity.findViewById<TextView>(ViewIds.lbl_Payment_type_Erorr).visibility= View.GONE
                activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).setText("")
            }
            else -> {
                activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility= View.GONE
                activity.paymentPriceType=""
                activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).setText("")
            }
        }

    }

    /**
     * Does nothing, so paymentPriceType keeps whatever value it last had.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
