/*
 * Copies the Firebase instance-id token into AuthActivity.fcmToken when the task succeeds; on
 * failure the field keeps its previous value, which ActivateClickListener still sends.
 */
package com.garritia.garritia_app.ui.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class TokenListener(private val activity: AuthActivity) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) return
        activity.fcmToken = task.result!!.token
    }
}
