/*
 * Shows a report screen where the user picks a reason from a radio group, then sends it or goes
 * back through click listeners that are built with this activity. onCreate injects the presenter
 * and attaches itself as the presenter's view, and only after that wires the listeners. The
 * listeners read the chosen reason through reasonOf.
 */
package com.garritia.garritia_app.ui.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_report.*
import javax.inject.Inject

class ReportActivity : AppCompatActivity(), ReportView {

    @Inject
    lateinit var presenter: ReportPresenter

    var reason: String = ""
    private val prefsName: String = "User_data"

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The order matters: views must be inflated before setupListeners touches them, and injection
     * must come before attachView because presenter is lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        injectDependencies()

        presenter.attachView(this)

        setupListeners()
    }

    private fun setupListeners() {
        // adId is null when the launching intent carries no "id" extra, and it is passed on to the
        // send listener unchanged.
        val adId = intent.getStringExtra("id")
        PrefsManager.getPrefs(applicationContext, prefsName)

        btnSend.setOnClickListener(ReportSendClickListener(this, adId))
        imgBackReport.setOnClickListener(ReportBackClickListener(this))
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this@ReportActivity))
            .build()
            .inject(this@ReportActivity)
    }

    /**
     * Returns the label text of the checked radio button, so a checked button labelled X gives
     * "X". rgReason reports -1 when no button is checked, and that case yields an empty string.
     */
    private fun getSelectedReason(): String {
        // Check whether a particular radio button is selected
        return if (rgReason.checkedRadioButtonId == -1) {
            ""
        } else {
            val checkedId = findViewById<View>(rgReason.getCheckedRadioButtonId()) as RadioButton
            checkedId.text.toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result code of 5 closes this screen; any other result leaves it open.
        if (resultCode == 5)
            finish()
    }

    companion object {

        // Gives the click listeners access to the selected reason
        @JvmStatic
        fun reasonOf(activity: ReportActivity): String {
            return activity.getSelectedReason()
        }
    }

}
