/*
 * Shows the app's about text on a screen with a loading spinner and a back image. The presenter is
 * injected, then given this activity as its view, and then asked to load. Its request finishes
 * through AboutCallback, which hides the spinner and calls showAboutText or showError.
 */
package com.garritia.garritia_app.ui.about_app

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_about.*
import javax.inject.Inject

class AboutActivity : AppCompatActivity(),AboutView {


    @Inject
    lateinit var presenter: AboutPresenter
    private val prefsName = "User_data"

    private var token = ""

    override fun showError(error:String) {

    }
    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to every view this
     * activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    override fun showLoading(isOn: Boolean) {
        if (isOn){
            spin_about.visibility = View.VISIBLE
        }else{
            spin_about.visibility = View.GONE
        }
    }

    override fun showAboutText(text: String) {
       txtAbout.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        injectDependencies()
        // attachView must run before setupViews. loadAbout calls view.showLoading at once, and the
        // presenter's lateinit view would throw if it were still unset.
        presenter.attachView(this)
        setupViews()
    }

    private fun setupViews() {
        presenter.loadAbout()
        imgBackAbout.setOnClickListener(BackClickListener(this))
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder().setModule(ScreenFactory(this)).build()
            .inject(this)
    }


}
