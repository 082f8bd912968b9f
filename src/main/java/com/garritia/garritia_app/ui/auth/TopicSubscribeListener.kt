/*
 * Receives the topic-subscription result and takes no action on either success or failure.
 */
package com.garritia.garritia_app.ui.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object TopicSubscribeListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) return
    }
}
