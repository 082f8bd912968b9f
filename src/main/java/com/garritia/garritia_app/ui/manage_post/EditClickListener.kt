/*
 * On click, passes the activity's current item to openUserInfo, which starts UserInfoActivity with
 * it.
 */
package com.garritia.garritia_app.ui.manage_post

import android.view.View

internal class EditClickListener(private val activity: ManagePostActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openUserInfo(activity.item!!)
    }
}
