/*
 * Lets the user pick a reason and ask the server to delete a post. onCreate injects the presenter,
 * attaches this activity as its view, and only then binds the send button. Tapping send shows
 * loading and hands the token, post id and reason to the presenter. The presenter answers through
 * showSuccess, which finishes with result code 3, or through showError, which restores the button
 * and shows a right-to-left snackbar.
 */
package com.garritia.garritia_app.ui.delete_post

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.PrefsManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class DeletePostActivity : AppCompatActivity(), DeletePostView {
    /**
     * Set by the injector in setupDependencies; reading it before that throws.
     */
    lateinit var presenter: DeletePostPresenter

    private val prefsName = "User_data"
    /**
     * Holds the last reason sent, and is empty when no radio button was checked.
     */
    var reason: String = ""

    override fun showError(message: String) {
        // The send button comes back so the user can try again.
        findViewById<ProgressBar>(ViewIds.loading_delete).visibility = View.GONE
        findViewById<Button>(ViewIds.btnSend).visibility = View.VISIBLE
        val snackBar = Snackbar.make(findViewById<RelativeLayout>(ViewIds.relRoot), message, Snackbar.LENGTH_LONG)
        val view = snackBar.view
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackBar.show()
    }

    override fun showSuccess() {
        setResult(3)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_post)
        setupDependencies()
        presenter.attachView(this)
        bindClickListeners()
    }

    private fun setupDependencies() {
        ActivityInjectorImpl.builder().setModule(ScreenFactory(this)).build().inject(this)
    }



    fun showLoading() {
        val loadingProgressBar = findViewById<ProgressBar>(ViewIds.loading_delete)
        loadingProgressBar.visibility = View.VISIBLE
        val sendButton = findViewById<Button>(ViewIds.btnSend)
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // loading.
        sendButton.visibility = View.INVISIBLE
    }

    private fun bindClickListeners() {
        // The post id comes from the "id" intent extra. The id and the saved token must both be
        // present when send is tapped, because !! throws on null.
        val id = intent.getStringExtra("id")
        val preferences = PrefsManager.getPrefs(applicationContext, prefsName)
        findViewById<Button>(ViewIds.btnSend).setOnClickListener { view: View? ->
            showLoading()
            reason = readSelectedReason()
            presenter.deletePost(PrefsManager.getToken(preferences)!!, id!!, reason)
        }
        val back = findViewById<ImageView>(ViewIds.imgBackPostDelete)
        back.setOnClickListener(DeletePostBackClickListener(this))
    }

    private fun readSelectedReason(): String {
        val selectedId =
            findViewById<RadioGroup>(ViewIds.rgReason).checkedRadioButtonId
        // RadioGroup reports -1 when nothing is checked, which gives an empty reason; otherwise
        // the checked button's label text is the reason.
        return if (selectedId == -1) "" else (findViewById<View>(
            findViewById<RadioGroup>(
                ViewIds.rgReason
            ).checkedRadioButtonId
        ) as RadioButton).text.toString()
    }
}
