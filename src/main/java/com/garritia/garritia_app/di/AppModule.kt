package com.garritia.garritia_app.di

import com.garritia.garritia_app.about.AboutPresenterImpl
import com.garritia.garritia_app.about.AboutPresenter
import com.garritia.garritia_app.adapter.AdListPresenter
import com.garritia.garritia_app.adapter.AdListPresenterImpl
import com.garritia.garritia_app.adapter2.AdsPresenterImpl
import com.garritia.garritia_app.adapter2.FeedPresenter
import com.garritia.garritia_app.category.CategoryPresenterImpl
import com.garritia.garritia_app.category.CategoryPresenter
import com.garritia.garritia_app.menu.DefaultProfilePresenter
import com.garritia.garritia_app.menu.MenuPresenter

/**
 * ScreenFactory's counterpart for the fragments of the main screen: every create method builds a
 * new presenter on each call and returns it as the fragment's presenter interface.
 */
class AppModule {

    fun createAbout(): AboutPresenter = AboutPresenterImpl()

    fun createCategory(): CategoryPresenter = CategoryPresenterImpl()

    fun createAdList(): AdListPresenter = AdListPresenterImpl()

    fun createProfile(): MenuPresenter = DefaultProfilePresenter()

    fun createSubCategory(): FeedPresenter = AdsPresenterImpl()
}
