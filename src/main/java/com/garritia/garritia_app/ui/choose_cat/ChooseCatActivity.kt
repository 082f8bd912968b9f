/*
 * Shows the category chooser and sends the user's pick to a next step chosen by the "activity"
 * extra. onCreate injects the presenter and attaches this view first. initViews then reads the
 * extra before asking for categories, because showCategories passes that value to the adapter.
 * With "post", a pick opens UserInfoActivity, and result 5 from it is passed back up. With any
 * other value, a pick returns result 30 with type and title and closes the screen.
 */
package com.garritia.garritia_app.ui.choose_cat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.models.TitledIcon
import com.garritia.garritia_app.ui.user_info.UserInfoActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

class ChooseCatActivity : AppCompatActivity(), ChooseCatView,CategoryAdapter.CategorySelectListener {

    @Inject
    lateinit var presenter: ChooseCatPresenter

    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)
        injectDependencies()
        presenter.attachView(this)
        initViews()
    }

    private fun initViews() {

        // Throws if the launching intent has no "activity" extra; this must run before
        // loadCategories.
        source = intent.getStringExtra("activity")!!
        findViewById<ImageView>(ViewIds.imgBack).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.imgBack).setOnClickListener(ChooseCatBackClickListener(this@ChooseCatActivity))

        presenter.loadCategories()

    }

    private fun injectDependencies() {

        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this@ChooseCatActivity))
                .build()
                .inject(this@ChooseCatActivity)

    }

    override fun showCategories(catList: ArrayList<TitledIcon>) {

        val adapter = CategoryAdapter(this@ChooseCatActivity, catList,this@ChooseCatActivity,source)
        findViewById<RecyclerView>(ViewIds.recyclerCategory).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerCategory).adapter = adapter

    }

    override fun onCategorySelected(type: String,typeTitle : String) {
        if (source == "post"){
            val intent = Intent(this@ChooseCatActivity, UserInfoActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(intent,2)
        }else{
            // Adds type and title to the intent that launched this screen and returns it, so the
            // caller also gets back its own extras.
            intent.putExtra("type", type)
            intent.putExtra("title", typeTitle)
            setResult(30, intent)
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, and any other result code leaves this screen open so
        // the user can choose again.
        if (resultCode == 5){
            setResult(5)
            finish()
        }

    }

    /**
     * Runs before onCreate, so ViewPump wraps the context before any view is inflated.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }


}
