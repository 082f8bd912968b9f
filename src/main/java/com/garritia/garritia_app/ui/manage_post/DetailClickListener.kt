/*
 * On click, opens the detail screen for the activity's current item, which must be non-null here.
 */
package com.garritia.garritia_app.ui.manage_post

import android.view.View

internal class DetailClickListener(private val activity: ManagePostActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openDetail(activity.item!!)
    }
}
