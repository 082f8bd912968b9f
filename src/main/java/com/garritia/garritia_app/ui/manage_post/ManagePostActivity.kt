/*
 * Shows the management screen for one AdItem read from the launching intent: its status plus rows
 * that open detail, edit, delete, upgrade and chart screens through small listener classes that
 * read item back from this activity. The send-code button goes through ManagePostPresenter, which
 * reports back via setLoading, showError and showSuccess. Child screens report by result code: 1
 * refreshes item, while 5 or 3 close this screen, which passes 5 to its own caller both then and
 * on back.
 */
package com.garritia.garritia_app.ui.manage_post

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.auth_post.AuthPostActivity
import com.garritia.garritia_app.ui.chart.ChartActivity
import com.garritia.garritia_app.ui.delete_post.DeletePostActivity
import com.garritia.garritia_app.ui.detail.DetailActivity
import com.garritia.garritia_app.ui.upgrade.UpgradeActivity
import com.garritia.garritia_app.ui.user_info.UserInfoActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_manage_post.*

class ManagePostActivity : AppCompatActivity(), ManagePostView {

    // Shared-preferences file name; SendCodeClickListener reads the token and user id from it
    // through getPrefsName.
    private val prefsName = "User_data"

    @Inject
    lateinit var presenter: ManagePostPresenter

    fun getPrefsName() = prefsName

    // Null when the intent had no AdItem under "item"; the listeners dereference it with !!, so
    // they throw if it is null.
    var item: AdItem? = null
        private set

    private var postId = 0

    override fun showError(error: String) {
        val toast = Toast.makeText(this, error, Toast.LENGTH_SHORT)
        toast.show()
    }

    private fun injectPresenter() {
        val injector = ActivityInjectorImpl.builder()
            .setModule(ScreenFactory(this))
            .build()
        injector.inject(this)
    }

    // Loading hides the label with INVISIBLE so it keeps its space, and disables the button so a
    // second request cannot start until the callback clears loading.
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            spin_send_code.visibility = View.VISIBLE
            lblSendCode.visibility = View.INVISIBLE
            btn_send_code.isEnabled = false
            btn_send_code.isClickable = false
        } else {
            spin_send_code.visibility = View.GONE
            lblSendCode.visibility = View.VISIBLE
            btn_send_code.isEnabled = true
            btn_send_code.isClickable = true
        }
    }

    // Wrapping the base context lets ViewPump intercept view inflation for this activity.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(newBase
            )
        )
    }

    private fun setupViews() {

        // as? yields null instead of throwing when the extra is missing or is not an AdItem.
        item = intent.getSerializableExtra("item") as? AdItem
        if (item != null) {
            postId = item!!.id!!
            lblStatus.text = item!!.status

            // The send-code button shows only when the status equals this exact text; any other
            // status hides it.
            btn_send_code.visibility =
                if (item!!.status == "در انتظار تایید کد ارسال شده") View.VISIBLE else View.GONE

            relPreView.setOnClickListener(DetailClickListener(this))
            relEdit.setOnClickListener(EditClickListener(this))
            relDelete.setOnClickListener(DeleteClickListener(this))
            relUpgrade.setOnClickListener(UpgradeClickListener(this))
            relviewCount.setOnClickListener(ChartClickListener(this))
        }
        // These two handlers are attached even without an item, unlike the row handlers above.
        imgBack.setOnClickListener(ManagePostBackClickListener(this))
        btn_send_code.setOnClickListener(SendCodeClickListener(this))
    }

    fun openDetail(item: AdItem) {
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("item", item)
        startActivity(intent)
    }

    // Chart, upgrade and delete use request code 2 and user info uses 5, but onActivityResult
    // ignores requestCode and acts on resultCode alone.
    fun openChart(item: AdItem) {
        val intent = Intent(this, ChartActivity::class.java)
        intent.putExtra("id", item.id.toString())
        intent.putExtra("item", item)
        startActivityForResult(intent, 2)
    }

    fun openUpgrade(item: AdItem) {
        val intent = Intent(this, UpgradeActivity::class.java)
        intent.putExtra("id", item.id.toString())
        startActivityForResult(intent, 2)
    }

    fun openUserInfo(item: AdItem) {
        val intent = Intent(this, UserInfoActivity::class.java)
        intent.putExtra("item", item)
        startActivityForResult(intent, 5)
    }

    fun openDeletePost(item: AdItem) {
        val intent = Intent(this, DeletePostActivity::class.java)
        intent.putExtra("id", item.id.toString())
        startActivityForResult(intent, 2)
    }


    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result 1 marks a saved edit. Result 5 from any child, or 3 from a delete, also finishes
        // this screen with 5, passing the close up to the caller.
        if (resultCode == 1) {
            // Keeps the previous item when the result carries no AdItem, so the status label still
            // has a value to show.
            item = data?.getSerializableExtra("item") as? AdItem ?: item
            if (item != null) {
                postId = item!!.id!!
                lblStatus.text = item!!.status
            }
            Toast.makeText(this, "ویرایش با موفقیت ثبت شد", Toast.LENGTH_LONG)
                .show()
        }
        if (resultCode == 5 || resultCode == 3) {
            setResult(5)
            finish()
        }
    }

    // Back also reports 5, so the caller gets the same code whether the user backs out or a child
    // closes this screen.
    override fun onBackPressed() {
        setResult(5)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews touches the synthetic view references, and
        // injection must come before attachView because presenter is lateinit.
        setContentView(R.layout.activity_manage_post)
        injectPresenter()
        presenter.attachView(this)
        setupViews()
    }

    // Called after a 200 reply to the code request; the auth screen is started with request code
    // 5, and if it returns result 5 this screen closes too.
    override fun showSuccess() {
        val intent = Intent(this, AuthPostActivity::class.java)
        intent.putExtra("post_id", item!!.id.toString())
        startActivityForResult(intent, 5)
    }
}
