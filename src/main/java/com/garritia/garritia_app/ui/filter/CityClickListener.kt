/*
 * Asks the presenter for the city list and hides txtError once txtOstan differs from the fixed
 * string compared below; while it still matches, only txtError is shown.
 */
package com.garritia.garritia_app.ui.filter

import android.view.View
import android.widget.TextView
import com.garritia.garritia_app.ViewIds

internal class CityClickListener(private val activity: FilterActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val ostanText = activity.findViewById<TextView>(ViewIds.txtOstan)
        val txtError = activity.findViewById<TextView>(ViewIds.txtError)
        if (ostanText.text != "انتخاب") {
            activity.presenter.selectCity()
            txtError.visibility = View.INVISIBLE
        } else {
            txtError.visibility = View.VISIBLE

        }

    }
}
