/*
 * Handles one choice in the loan-type bottom sheet: writes the participatory option's text into
 * the txtLoanTypeSell label, then closes the sheet.
 */
package com.garritia.garritia_app.ui.filter_category

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritia.garritia_app.ViewIds

class CategoryLoanTypeConsultClickListener(
    private val activity: FilterCategoryActivity,
    private val dialog: BottomSheetDialog)
    : View.OnClickListener {

    override fun onClick(view: View) {
        activity.findViewById<TextView>(ViewIds.txtLoanTypeSell)
            .text = "مشارکتی"
        // The sheet closes only after the label is set, so the new choice shows once it is gone.
        dialog.dismiss()
    }
}
