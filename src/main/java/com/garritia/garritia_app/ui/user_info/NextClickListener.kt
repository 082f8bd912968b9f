/*
 * Click handler that opens the post screen only when UserInfoActivity.isValid returns true;
 * otherwise the tap does nothing.
 */
package com.garritia.garritia_app.ui.user_info

import android.view.View

internal class NextClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserInfoActivity.isValid(activity)) {
            activity.openPostActivity()
        }
    }
}
