/*
 * Lists advice plans loaded with the token from the "User_data" prefs, or shows a login panel when
 * the server refuses. Item taps open SubAdviceActivity and the login button is wired here. The
 * presenter's navigateToAuth opens AuthActivity. Both screens use request code 200, and an OK
 * result from either one triggers a reload.
 */
package com.garritia.garritia_app.ui.advice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.ProductItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.sub_advice.SubAdviceActivity
import com.garritia.garritia_app.util.PrefsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_bank.*
import javax.inject.Inject

class AdviceActivity : AppCompatActivity(), AdviceView, AdviceAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: AdvicePresenter

    private val prefsName = "User_data"

    override fun navigateToAuth() {
        startActivityForResult(
            Intent(this, AuthActivity::class.java), 200
        )
    }

    /**
     * Copies the tapped item's fields into extras, one key each, so the next screen needs no
     * lookup of its own.
     */
    override fun onItemClick(post: ProductItem) {
        val intent = Intent(this, SubAdviceActivity::class.java)
        intent.putExtra("cafebazaar_id",post.cafebazaarId)
        intent.putExtra("desc",post.desc)
        intent.putExtra("key",post.key)
        intent.putExtra("price",post.price)
        intent.putExtra("name",post.name)
        startActivityForResult(intent, 200)
    }

    /**
     * Hides the login panel and builds a new adapter on every load. A reload after login therefore
     * replaces the old list instead of appending to it.
     */
    override fun showAdvices(listSubscribe: MutableList<ProductItem>) {
        relLogin.visibility = View.GONE
        val adapterSubAdvice = AdviceAdapter(this, listSubscribe)
        recyclerBank!!.layoutManager = LinearLayoutManager(this)
        recyclerBank!!.adapter = adapterSubAdvice
    }

    override fun showLoading(isOn: Boolean) {
        if (isOn) spin_bank.visibility = View.VISIBLE
        else spin_bank.visibility = View.GONE
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    override fun showError(error: String) {

    }

    /**
     * Reached from AdviceErrorConsumer when the request fails with HTTP 422. The panel stays
     * visible until a later successful load hides it.
     */
    override fun showEmptyMessage(message: String) {
        relLogin.visibility = View.VISIBLE
        txtDesc.text = message
    }

    /**
     * The token is read again here, not kept from onCreate, because a successful login may have
     * stored a new one. Only RESULT_OK reloads, so a cancelled screen leaves the list as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
            val token = PrefsManager.getToken(prefs);

            presenter.loadAdvices(token)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank)
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        injectDependencies()
        // The presenter's view is lateinit, and both consumers of the request use it. The view
        // must therefore be attached before loadAdvices runs.
        presenter.attachView(this)
        setupViews()
        val token = PrefsManager.getToken(prefs);
        presenter.loadAdvices(token)
    }

    override fun onDestroy() {
        // destroy clears the presenter's disposables before the activity goes away. A request
        // still in flight then never calls into a dead view.
        presenter.destroy()
        super.onDestroy()
    }

    private fun setupViews() {
        txtTitle.text = intent.getStringExtra("title")
        texDesc.text = intent.getStringExtra("desc")
        imgBack.setOnClickListener(BackClickListener(this))
        btnLogin.setOnClickListener(DetachClickListener(this))
    }

    private fun injectDependencies() {
        ActivityInjectorImpl.builder().setModule(ScreenFactory(this)).build()
            .inject(this)
    }

}
