/*
 * Opens the city list only after an ostan has been picked, judged by the txtOstan label no longer
 * reading "انتخاب". Otherwise it shows the error label, and a successful tap hides it again.
 */
package com.garritia.garritia_app.ui.filter_category

import android.view.View
import android.widget.TextView
import com.garritia.garritia_app.ViewIds

class SelectCityClickListener(
    private val activity: FilterCategoryActivity) : View.OnClickListener {
    override fun onClick(_v: View?) {
        // Any text other than the exact "انتخاب" string counts as a chosen ostan.
        if (activity.findViewById<TextView>(ViewIds.txtOstan).text != "انتخاب"){
            // The presenter forwards this to the view, which shows the city list.
            activity.presenter.selectCity()
            // Hides an error left over from an earlier tap made before an ostan was picked.
            activity.findViewById<TextView>(ViewIds.txtError).visibility = View.INVISIBLE
        }
        else {
            // INVISIBLE keeps the label's space in the layout, so showing it does not shift other
            // views.
            activity.findViewById<TextView>(ViewIds.txtError).visibility = View.VISIBLE
        }
    }
}
