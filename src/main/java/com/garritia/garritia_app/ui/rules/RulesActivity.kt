/*
 * Shows the rules text fetched through the injected presenter, with a spinner shown while it
 * loads. onCreate inflates the layout, injects, attaches itself as the presenter's view and only
 * then starts the load, so the presenter's callbacks can reach this screen's views.
 */
package com.garritia.garritia_app.ui.rules

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_rules.*

class RulesActivity : AppCompatActivity(), RulesView {
    @Inject
    lateinit var presenter: RulesPresenter
    private val prefsName = "User_data"
    private var rulesText = ""

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun setupViews() {
        presenter.loadRules()
        imgBackRules.setOnClickListener(RulesBackClickListener(this))
    }

    private fun setupInjection() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build().inject(this)
    }

    override fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        if (loading) spin_rules.visibility =
            View.VISIBLE else spin_rules.visibility = View.GONE
    }

    override fun showError(message: String) {
    }

    override fun showRules(text: String) {
        txtRules.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rules)
        setupInjection()
        presenter.attachView(this)
        setupViews()
    }
}
