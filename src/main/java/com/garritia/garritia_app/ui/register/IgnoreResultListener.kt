/*
 * Completion listener for void tasks that takes no action on either a successful or a failed
 * result.
 */
package com.garritia.garritia_app.ui.register

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object IgnoreResultListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
        }
    }
}
