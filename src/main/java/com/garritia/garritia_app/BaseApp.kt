/*
 * Sets up process-wide services when the app process starts: Firebase, a ViewPump font
 * interceptor, the dependency component and the Crisp chat client, and exposes the running
 * instance through a static getter.
 */
package com.garritia.garritia_app

import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.garritia.garritia_app.di.component.AppInjector
import com.garritia.garritia_app.di.component.AppInjectorImpl
import com.garritia.garritia_app.di.AppProvider
import im.crisp.sdk.Crisp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class BaseApp: MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate before initComponent, so code run by component.inject can already
         * call getInstance; calling getInstance before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApp

        @JvmStatic
        fun getInstance(): BaseApp = instance
    }

    lateinit var component: AppInjector

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Installs Calligraphy so inflated views get the default font unless their fontPath
        // attribute names another one.
        ViewPump.init(ViewPump.builder().addInterceptor(
            CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/IRANSans_FaNum.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            )
        ).build())
        instance = this
        initComponent()
        Crisp.initialize(this)
        Crisp.getInstance().setWebsiteId("YOUR_CRISP_WEBSITE_ID")
        Crisp.getInstance().setLocale("fa")
    }

    private fun initComponent() {
        component = AppInjectorImpl.builder()
            .setAppModule(AppProvider(this))
            .build()
        component.inject(this)
    }

}
