/*
 * Switches the post form between two modes when the loan-type radio group changes, storing a
 * matching fixed text in the activity's paymentType. Choosing rbtnLoanInput shows the payment-type
 * spinner and resets it to its first item. Any other button hides both the spinner and the price
 * field and empties the price text, so no earlier price survives the switch.
 */
package com.garritia.garritia_app.ui.post

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garritia.garritia_app.ViewIds

class LoanTypeCheckListener(private val activity: PostActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checked: Int) {
        val rbutton:RadioButton=activity.findViewById(checked)
        // Comparing the two ids amounts to testing checked == ViewIds.rbtnLoanInput.
        if(rbutton.id==activity.findViewById<RadioButton>(ViewIds.rbtnLoanInput).id){
            activity.findViewById<AppCompatSpinner>(ViewIds.payment_type_spinner).visibility =View.VISIBLE
            // Moving the spinner back to position 0 gives PaymentSpinnerListener a fresh starting
            // selection.
            activity.findViewById<AppCompatSpinner>(ViewIds.payment_type_spinner).setSelection(0)
            activity.paymentType="فروش"
        }else{
            activity.findViewById<Spinner>(ViewIds.payment_type_spinner).visibility=View.GONE
            activity.findViewById<TextInputLayout>(ViewIds.price_text_input).visibility=View.GONE
            activity.findViewById<TextInputEditText>(ViewIds.price_edit_text).setText("")
            activity.paymentType="مشارکت"
        }
    }
}
