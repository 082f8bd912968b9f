/*
 * Click handler that passes a tap on to UserInfoActivity.onBackPressed.
 */
package com.garritia.garritia_app.ui.user_info

import android.view.View

internal class BackClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
