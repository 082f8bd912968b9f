/*
 * Gates the city picker on a province being chosen: a click asks the presenter for the city list
 * only when txtOstan shows something other than its fixed label, otherwise txtErrorCity shows a
 * message.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

import android.view.View
import android.widget.TextView

import com.garritia.garritia_app.ViewIds

    internal class CityClickListener(
        private val activity: SubNotificationBuyActivity
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (activity.findViewById<TextView>(ViewIds.txtOstan).text != "انتخاب") {
                activity.presenter.selectCity()
                // Clears an error left over from an earlier click.
                activity.findViewById<TextView>(ViewIds.txtErrorCity).visibility = View.INVISIBLE
            } else {
                activity.findViewById<TextView>(ViewIds.txtErrorCity).text = "لطفا ابتدا استان خود را انتخاب کنید"
                activity.findViewById<TextView>(ViewIds.txtErrorCity).visibility = View.VISIBLE
            }
        }

    }
