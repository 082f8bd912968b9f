/*
 * Handles a tap on one option in a bottom sheet by writing that option's fixed text into
 * txtLoanTypeSell on the activity, then dismisses the sheet it was given.
 */
package com.garritia.garritia_app.ui.filter

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritia.garritia_app.ViewIds

internal class PartnershipTypeClickListener(
    private val activity: FilterActivity, private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<TextView>(ViewIds.txtLoanTypeSell).text = "مشارکتی"
        dialog.dismiss()
    }
}
