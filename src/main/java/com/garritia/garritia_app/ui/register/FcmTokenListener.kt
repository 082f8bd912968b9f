package com.garritia.garritia_app.ui.register

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

/**
 * Hands the Firebase instance ID token to the activity once the task to get it has succeeded.
 */

internal class FcmTokenListener(private val activity: RegisterActivity) : OnCompleteListener<InstanceIdResult> {

    /**
     * A failed task leaves activity.fcmToken unchanged, so register later sends whatever it
     * held before.
     */
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            return
        }
        val instanceIdResult = task.result
        // Throws if a successful task has a null result.
        val newToken = instanceIdResult!!.token
        activity.fcmToken = newToken
    }
}
