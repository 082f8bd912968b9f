/*
 * Opens the city picker only once txtOstan holds text other than null, empty or the placeholder;
 * otherwise the activity shows its select-Ostan snackbar instead.
 */
package com.garritia.garritia_app.ui.user_info

import android.view.View
import android.widget.TextView

import com.garritia.garritia_app.R

internal class CityClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.findViewById<TextView>(R.id.txtOstan).text == null || activity.findViewById<TextView>(
                R.id.txtOstan
            ).text.isEmpty() || activity.findViewById<TextView>(R.id.txtOstan).text == "انتخاب"
        ) {
            activity.showSelectOstanSnackbar()
        } else {
            activity.openCityPicker()
        }
    }
}
