/*
 * On click, puts this option's fixed text into the activity's txtLoanTypeSell and closes the
 * bottom sheet passed in, so the choice shows once the sheet is gone.
 */
package com.garritia.garritia_app.ui.filter

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritia.garritia_app.ViewIds

internal class SellTypeClickListener(
    private val activity: FilterActivity, private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<TextView>(ViewIds.txtLoanTypeSell).text = "فروشی"
        dialog.dismiss()
    }
}
