/*
 * Shows the user's contract products. On creation it reads a token from the "User_data"
 * preferences and asks the injected presenter to load contracts, and the presenter answers through
 * the BankView callbacks, which toggle the spinner, fill the list or show the message panel.
 * Tapping a row opens SubBankActivity with the product's fields as extras, and showLogin opens
 * AuthActivity. Both launches use REQUEST_CODE, so a RESULT_OK return from either one reads the
 * token again and reloads. The presenter must be injected and attached before any load.
 */
package com.garritia.garritia_app.ui.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.ProductItem
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.ui.sub_bank.SubBankActivity
import com.garritia.garritia_app.util.PrefsManager
import com.garritia.garritia_app.util.PrefsManager.getToken
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

/**
 * Passing this to BankAdapter works only because the activity implements onItemClickListener,
 * which the adapter casts its context to.
 */
class BankActivity : AppCompatActivity(), BankView, BankAdapter.onItemClickListener {
    /**
     * Set by injectDependencies in onCreate; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: BankPresenter

    /**
     * Needs setContentView to have run first, because each lookup targets views in the content
     * layout; title and desc come from the launching Intent's extras.
     */
    private fun initViews() {
        val txtTitle: TextView = findViewById(ViewIds.txtTitle)
        txtTitle.text = intent.getStringExtra("title")
        val texDesc: TextView = findViewById(ViewIds.texDesc)
        texDesc.text = intent.getStringExtra("desc")
        val imgBack: ImageView = findViewById(ViewIds.imgBack)
        imgBack.setOnClickListener(BackClickListener(this))
        val btnLogin: Button = findViewById(ViewIds.btnLogin)
        btnLogin.setOnClickListener(DetachClickListener(this))
    }

    /**
     * Builds the injector with a ScreenFactory bound to this activity, then fills presenter.
     */
    private fun injectDependencies() {
        val builder = ActivityInjectorImpl.builder()
        builder.setModule(ScreenFactory(this))
        val injector = builder.build()
        injector.inject(this)
    }

    override fun showLogin() {
        val int = Intent(this, AuthActivity::class.java)
        startActivityForResult(int, REQUEST_CODE)
    }

    /**
     * Copies the chosen product's fields into extras for SubBankActivity; because REQUEST_CODE is
     * shared, a RESULT_OK return from there also triggers a reload.
     */
    override fun onItemClick(post: ProductItem) {
        val int = Intent(this, SubBankActivity::class.java)
        int.putExtra("cafebazaar_id", post.cafebazaarId)
        int.putExtra("desc", post.desc)
        int.putExtra("key", post.key)
        int.putExtra("price", post.price)
        int.putExtra("name", post.name)
        startActivityForResult(int, REQUEST_CODE)
    }

    /**
     * Hides the login panel and installs a new adapter on each call, so a reload replaces the
     * earlier list instead of adding to it.
     */
    override fun showSubscriptions(listSubscribe: MutableList<ProductItem>) {
        val relLogin: RelativeLayout = findViewById(ViewIds.relLogin)
        relLogin.visibility = View.GONE
        val adapter = BankAdapter(this, listSubscribe)
        val rv: RecyclerView = findViewById(ViewIds.recyclerBank)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }

    override fun showLoading(loading: Boolean) {
        val spinBank: SpinKitView = findViewById(ViewIds.spin_bank)
        spinBank.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun attachBaseContext(newBase: Context){
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun showError(error: String) {
    }

    /**
     * Reuses the login panel to show the text; ErrorHandler sends its HTTP 422 message here.
     */
    override fun showMessage(message: String) {
        val relLogin: RelativeLayout = findViewById(ViewIds.relLogin)
        relLogin.visibility = View.VISIBLE
        val txtDesc: TextView = findViewById(ViewIds.txtDesc)
        txtDesc.text = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: a return with code 200 and RESULT_OK re-reads the token and loads the contracts
        // again; any other code or result leaves the screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
            val token = getToken(prefs)
            presenter.loadContracts(token)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_bank)
        val prefs = PrefsManager.getPrefs(applicationContext, prefsName)
        // Injection comes before attachView, and attachView before loadContracts, because the
        // presenter's view is lateinit and the load's callbacks use it.
        injectDependencies()
        presenter.attachView(this)
        initViews()
        val token = getToken(prefs)
        presenter.loadContracts(token)
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    private val prefsName = "User_data"

    companion object {
        private const val REQUEST_CODE = 200
    }
}
