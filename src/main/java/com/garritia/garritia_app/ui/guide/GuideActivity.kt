/*
 * Shows guide text fetched by the presenter. onCreate sets the layout, injects the presenter,
 * attaches this activity as the GuideView and then starts the request. The presenter calls back
 * through setLoading and showMessage to toggle the spinner and fill txtGuid.
 */
package com.garritia.garritia_app.ui.guide

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.github.ybq.android.spinkit.SpinKitView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class GuideActivity : AppCompatActivity(),
    GuideView {

    /**
     * lateinit, so injection must assign it before attachView, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: GuidePresenter
    private val userDataKey = "User_data"
    private var message = ""

    override fun showError(message: String) {

    }

    override fun showMessage(message: String) {
        val textT = findViewById<TextView>(ViewIds.txtGuid)
        textT.text = message
    }

    /**
     * The spinner becomes GONE rather than INVISIBLE, so it frees its layout space once loading
     * ends.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<SpinKitView>(ViewIds.spin_Guide).visibility = View.VISIBLE
        } else {
            findViewById<SpinKitView>(ViewIds.spin_Guide).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        injectDependencies()
        // Attach before initViews, because startGuide at once calls view.setLoading on the
        // presenter's lateinit view.
        presenter.attachView(this)

        initViews()
    }

    private fun initViews() {
        presenter.startGuide()
        findViewById<ImageView>(ViewIds.imgBackGuide).setOnClickListener(GuideBackClickListener(this))
    }


    private fun injectDependencies() {
        ActivityInjectorImpl
            .builder()
            .setModule(ScreenFactory(this))
            .build()
            .inject(this)
    }

    /**
     * Wraps the base context with ViewPump so that inflated views pass through its interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
