/*
 * On click, hands the activity's current item to openDeletePost, which must be non-null here.
 */
package com.garritia.garritia_app.ui.manage_post

import android.view.View

internal class DeleteClickListener(private val activity: ManagePostActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openDeletePost(activity.item!!)
    }
}
