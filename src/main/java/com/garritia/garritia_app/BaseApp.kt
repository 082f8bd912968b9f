package com.garritia.garritia_app

import androidx.multidex.MultiDexApplication
import b.d.a.a.e.a_2
import com.garritia.garritia_app.di.component.ApplicationComponent
import com.garritia.garritia_app.di.component.DaggerApplicationComponent
import com.garritia.garritia_app.di.module.ApplicationModule
import im.crisp.sdk.Crisp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class BaseApp: MultiDexApplication() {

    companion object {
        /**
         * Set in onCreate. Calling getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApp

        @JvmStatic
        fun getInstance(): BaseApp = instance
    }

    /**
     * Stays unset until initComponent runs inside onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        a_2.a(this)
        // Registered in Application.onCreate, so the default font applies to layouts that any
        // activity inflates later.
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
        Crisp.a(this)
        val crisp = Crisp.getInstance()
        crisp.b("YOUR_CRISP_WEBSITE_ID")
        val crisp2 = Crisp.getInstance()
        crisp2.a("fa")
    }

    private fun initComponent() {
        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        component.inject(this)
    }

}
