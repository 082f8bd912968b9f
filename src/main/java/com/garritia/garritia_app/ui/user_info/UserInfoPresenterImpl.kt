/*
 * Stores the UserInfoView passed to attachView in a lateinit field.
 */
package com.garritia.garritia_app.ui.user_info

class UserInfoPresenterImpl : UserInfoPresenter {
    override fun attachView(view: UserInfoView) {
        this.view = view
    }

    private lateinit var view: UserInfoView

}
