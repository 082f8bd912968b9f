package com.garritia.garritia_app.ui.user_info

import android.view.View

// Bound to relOstan: opens the province list.
internal class OstanClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openOstanPicker()
    }
}
