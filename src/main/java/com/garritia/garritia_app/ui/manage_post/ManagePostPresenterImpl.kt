/*
 * Sends a post activation request: sendActivationCode wraps the post id and mobile strings as
 * text/plain bodies, calls the repository asynchronously and lets SendCodeCallback report the
 * outcome to the attached view. attachView must run first.
 */
package com.garritia.garritia_app.ui.manage_post

import okhttp3.MediaType
import okhttp3.RequestBody

import com.garritia.garritia_app.a.ApiServiceInterface

class ManagePostPresenterImpl: ManagePostPresenter {

    override fun attachView(view: ManagePostView) {
        this.view = view
    }

    override fun sendActivationCode(token: String, postId: String, mobile: String) {
        // Loading stays on until SendCodeCallback clears it on either a response or a failure.
        view.setLoading(true)
        val phoneNumber = RequestBody.create(MediaType.parse("text/plain"), mobile);
        val id = RequestBody.create(MediaType.parse("text/plain"), postId);
        repository.requestPostActivationCode(
            token,
            id,
            phoneNumber
        )
            .enqueue(SendCodeCallback(this))
    }

    /**
     * Assigned by attachView. Calling sendActivationCode earlier throws, because the property is
     * lateinit.
     */
    lateinit var view: ManagePostView
    private val repository = ApiServiceInterface.createService()
}
