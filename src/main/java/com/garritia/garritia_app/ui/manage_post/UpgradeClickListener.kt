/*
 * On click, opens the upgrade screen for the activity's current item, which must be non-null here.
 */
package com.garritia.garritia_app.ui.manage_post

import android.view.View

internal class UpgradeClickListener(private val activity: ManagePostActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openUpgrade(activity.item!!)
    }
}
