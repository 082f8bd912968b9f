/*
 * Runs the main screen: a four-item space navigation bar with a centre button above one frame,
 * where the activity adds, shows and hides fragment instances it keeps in fields. Bar events go to
 * the injected MainPresenter, which calls back the show methods. Fragment switching therefore
 * stays in this class, while the choice of screen for each tab lives in the presenter. The search
 * filter in SessionManager is shared state: reselecting the home position, or pressing back while
 * the list is visible, clears it and has listFragment reload through FilterListener. onCreate must
 * inject before attachView, and attachView shows the list before the bar is built.
 */
package com.garritia.garritia_app.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceOnClickListener
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.about.AboutFragment
import com.garritia.garritia_app.adapter.AdListFragment
import com.garritia.garritia_app.adapter2.SubCategoryFragment
import com.garritia.garritia_app.category.CategoryFragment
import com.garritia.garritia_app.menu.ProfileFragment
import com.garritia.garritia_app.models.SearchFilter
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity
import com.garritia.garritia_app.ui.detail.DetailActivity
import com.garritia.garritia_app.ui.filter.FilterListener
import com.garritia.garritia_app.ui.my_post.MyPostActivity
import com.garritia.garritia_app.util.SessionManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), MainView, SpaceOnClickListener {

    // Set by injectDependencies in onCreate; because it is lateinit, any call on it before that
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: MainPresenter

    // These first instances are replaced in onCreate on first creation; after a restore, a field
    // keeps its first instance only when its tag is not found in the fragment manager.
    private var listFragment = AdListFragment()
    private var catFragment = CategoryFragment()
    private var aboutFragment = AboutFragment()
    private var profileFragment = ProfileFragment()
    private var subCatFragment = SubCategoryFragment()

    // Null until setFilterListener is called, so each call on it uses ?. and does nothing while it
    // is unset; this class only ever points it at listFragment.
    private var filterListener: FilterListener? = null

    // Builds the activity injector with a ScreenFactory for this activity and fills the @Inject
    // fields, which is why it must run before presenter is used.
    private fun injectDependencies() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }

    // Items are added in order, so their positions 0 to 3 line up with the cases in
    // presenter.selectTab; adding or reordering an item shifts every tab.
    private fun setupSpaceNavigation() {
        space.addSpaceItem(SpaceItem("بلاگ", R.drawable.ic_info_black_24dp))
        space.addSpaceItem(SpaceItem("پروفایل", R.drawable.ic_person_black_24dp))
        space.addSpaceItem(SpaceItem("دسته بندی", R.drawable.ic_toc_black_24dp))
        space.addSpaceItem(SpaceItem("خانه", R.drawable.ic_home_black_24dp))

        // Position 3 is the last item added, which matches the list that attachView has already
        // shown.
        space.changeCurrentItem(3)

        space.setCentreButtonSelectable(false)
    }

    // Public so other code can set it, but the activity points it back at listFragment right
    // before each onFilterChanged call it makes.
    fun setFilterListener(listener: FilterListener) {
        this.filterListener = listener
    }

    // Wrapping the base context sends view inflation for this activity through ViewPump.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    // Only the position is passed on; selectTab ignores any value outside 0 to 3.
    override fun onItemClick(position: Int, itemName: String?) {
        presenter.selectTab(position)
    }

    override fun onItemReselected(position: Int, itemName: String?) {

        // This pops once whenever a SubCatFragment tag exists, visible or not, for any reselected
        // position, before the list check below.
        if (supportFragmentManager.findFragmentByTag("SubCatFragment") != null) {
            supportFragmentManager.popBackStack()
        }
        val f = supportFragmentManager.findFragmentByTag("ListFragment")
        if (f != null) {
            if (f.isVisible) {
                if (position == 3) {
                    // Clear the search filter if any of its criteria is set
                    val s = ArrayList<String>()
                    val sf = SessionManager.searchFilter
                    // The price bounds are numbers, so if either one is set it becomes a fixed
                    // non-empty word that counts as one active criterion.
                    val mPrice = if (sf.minCost != null || sf.maxCost != null) "قیمت" else ""
                    // Joining with commas turns each null field into the text "null", which the
                    // loop below drops along with empty pieces. Example: textSearch "car", no
                    // costs and every other field null give "car,null,,null,null,null,null,null",
                    // so s holds only "car" and the filter is reset.
                    val ff = (sf.textSearch + "," + sf.type + "," + mPrice + "," + sf.city + "," + sf.loanType
                            + "," + sf.warrantyType + "," + sf.warrantyGiveType + "," + sf.reqWarrantyType).split(",")
                    for (i in 0 until ff.size) {
                        if (ff[i].isNotEmpty() && ff[i] != "null") s.add(ff[i])
                    }
                    // Only the count matters; a value that contains a comma splits into several
                    // pieces but still counts as set.
                    if (s.size > 0) {
                        // A new SearchFilter replaces the shared one before the reload, so the
                        // list reads empty criteria.
                        SessionManager.searchFilter = SearchFilter()
                        // The listener is pointed at listFragment before onFilterChanged, so the
                        // reload goes to the list held by this activity.
                        setFilterListener(listFragment)
                        filterListener?.onFilterChanged()
                    }
                }
            }
        }
    }

    override fun onCentreButtonClick() {
        presenter.postAd()
    }

    override fun showCategories() {
        // Each show method adds its own fragment under a fixed tag on first use, later only shows
        // it, and hides the other four. These tags must match the findFragmentByTag lookups.
        val transaction = supportFragmentManager.beginTransaction()
        if (catFragment.isAdded) {
            transaction.show(catFragment)
        } else {
            transaction.add(R.id.frame, catFragment, "CatFragment")
        }
        // Hiding rather than removing keeps each fragment's view and state alive between tab
        // switches.
        if (listFragment.isAdded || supportFragmentManager.findFragmentByTag("ListFragment") != null)
            transaction.hide(listFragment)

        if (profileFragment.isAdded || supportFragmentManager.findFragmentByTag("ProfileFragment") != null)
            transaction.hide(profileFragment)

        if (aboutFragment.isAdded || supportFragmentManager.findFragmentByTag("AboutFragment") != null)
            transaction.hide(aboutFragment)

        if (subCatFragment.isAdded || supportFragmentManager.findFragmentByTag("SubCatFragment") != null)
            transaction.hide(subCatFragment)

        // commit schedules the transaction rather than running it at once, so the changes apply
        // after this method returns.
        transaction.commit()
    }

    override fun showProfile() {
        val transaction = supportFragmentManager.beginTransaction()
        if (profileFragment.isAdded) {
            transaction.show(profileFragment)
        } else {
            transaction.add(R.id.frame, profileFragment, "ProfileFragment")
        }
        if (listFragment.isAdded || supportFragmentManager.findFragmentByTag("ListFragment") != null)
            transaction.hide(listFragment)

        if (aboutFragment.isAdded || supportFragmentManager.findFragmentByTag("AboutFragment") != null)
            transaction.hide(aboutFragment)

        if (catFragment.isAdded || supportFragmentManager.findFragmentByTag("CatFragment") != null)
            transaction.hide(catFragment)

        if (subCatFragment.isAdded || supportFragmentManager.findFragmentByTag("SubCatFragment") != null)
            transaction.hide(subCatFragment)

        transaction.commit()
    }

    override fun showAbout() {
        val transaction = supportFragmentManager.beginTransaction()
        if (aboutFragment.isAdded) {
            transaction.show(aboutFragment)
        } else {
            transaction.add(R.id.frame, aboutFragment, "AboutFragment")
        }
        if (listFragment.isAdded || supportFragmentManager.findFragmentByTag("ListFragment") != null)
            transaction.hide(listFragment)

        if (profileFragment.isAdded || supportFragmentManager.findFragmentByTag("ProfileFragment") != null)
            transaction.hide(profileFragment)

        if (catFragment.isAdded || supportFragmentManager.findFragmentByTag("CatFragment") != null)
            transaction.hide(catFragment)

        if (subCatFragment.isAdded || supportFragmentManager.findFragmentByTag("SubCatFragment") != null)
            transaction.hide(subCatFragment)

        transaction.commit()
    }

    // Only resultCode is checked and requestCode is ignored, so any activity started for result
    // from here that returns 5, 200 or 300 triggers these steps; 200 and 300 act the same.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5 opens MyPostActivity after changeCurrentItem(1); 200 and 300 reload the list with the
        // current session filter.
        if (resultCode == 5) {
            space.changeCurrentItem(1)
            startActivity(Intent(this, MyPostActivity::class.java))
        }
        if (resultCode == 200) {
            setFilterListener(listFragment)
            filterListener?.onFilterChanged()
        }
        if (resultCode == 300) {
            setFilterListener(listFragment)
            filterListener?.onFilterChanged()
        }
    }

    // The checks run in order and each handled case returns; only a case that none of them handles
    // reaches the final pop and bar reset.
    override fun onBackPressed() {

        val fm = supportFragmentManager
        val aboutFragment = fm.findFragmentByTag("AboutFragment")
        // Looked up on the whole activity, so it is null until AboutFragment's layout has been
        // inflated.
        val webView = findViewById<WebView>(R.id.webView)
        if (webView != null && aboutFragment != null && aboutFragment.isVisible) {
            // History inside the about page is walked back one page per press before any fragment
            // changes.
            if (webView.canGoBack()) {
                webView.goBack()
                return
            } else {
                // Example: About is visible and the WebView is on its first page, so canGoBack is
                // false; the list and the subcategory are hidden, so neither check returns and
                // control falls to the final pop and changeCurrentItem(3).
                val f = fm.findFragmentByTag("ListFragment")
                if (f != null) {
                    if (f.isVisible) {
                        super.onBackPressed()
                        return
                    }
                }
                val f2 = fm.findFragmentByTag("SubCatFragment")
                if (f2 != null) {
                    if (f2.isVisible) {
                        supportFragmentManager.popBackStack()
                        return
                    }
                }
            }
        } else {
            // When the About page is not visible, a visible list is checked before the
            // subcategory.
            val f = fm.findFragmentByTag("ListFragment")
            if (f != null) {
                if (f.isVisible) {
                    // Clear an active search filter first, otherwise leave
                    val s = ArrayList<String>()
                    val sf = SessionManager.searchFilter
                    val mPrice = if (sf.minCost != null || sf.maxCost != null) "قیمت" else ""
                    val ff = (sf.textSearch + "," + sf.type + "," + mPrice + "," + sf.city + "," + sf.loanType
                            + "," + sf.warrantyType + "," + sf.warrantyGiveType + "," + sf.reqWarrantyType).split(",")
                    for (i in 0 until ff.size) {
                        if (ff[i].isNotEmpty() && ff[i] != "null") s.add(ff[i])
                    }
                    // With an active filter, the first back press only clears it and reloads; a
                    // second press, now with no criteria, goes to the default back handling.
                    if (s.size > 0) {
                        SessionManager.searchFilter = SearchFilter()
                        setFilterListener(listFragment)
                        filterListener?.onFilterChanged()
                        return
                    } else {
                        // The default handling pops the fragment back stack if it has entries,
                        // otherwise it finishes the activity.
                        super.onBackPressed()
                        return
                    }
                }
            }
            // Reached when the list is missing or hidden.
            val f2 = fm.findFragmentByTag("SubCatFragment")
            if (f2 != null) {
                if (f2.isVisible) {
                    supportFragmentManager.popBackStack()
                    return
                }
            }
        }

        // Reached only if no branch returned. It pops one entry, then makes the changeCurrentItem(3)
        // call used at setup.
        supportFragmentManager.popBackStack()
        space.changeCurrentItem(3)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first because space and the frame come from activity_main.
        setContentView(R.layout.activity_main)

        if (savedInstanceState == null) {

            // Fresh instances are made only on first creation. After a restore the manager keeps
            // the restored fragments under their tags, and the fields the activity adds itself are
            // pointed at them (a category's list is added by CategoryClickListener, not from here).
            catFragment = CategoryFragment().newInstance()
            listFragment = AdListFragment().newInstance()
            aboutFragment = AboutFragment().newInstance()
            profileFragment = ProfileFragment().newInstance()
            subCatFragment = SubCategoryFragment().newInstance()

        } else {
            val fm = supportFragmentManager
            // as? with a fallback keeps the field's own instance when the tag is missing or holds
            // another type.
            catFragment = fm.findFragmentByTag("CatFragment") as? CategoryFragment ?: catFragment
            listFragment = fm.findFragmentByTag("ListFragment") as? AdListFragment ?: listFragment
            aboutFragment = fm.findFragmentByTag("AboutFragment") as? AboutFragment ?: aboutFragment
            profileFragment = fm.findFragmentByTag("ProfileFragment") as? ProfileFragment ?: profileFragment
        }

        // The order matters: presenter exists only after injection, and attachView calls
        // showAdList at once, committing the first transaction before the bar is set up.
        injectDependencies()
        presenter.attachView(this)
        setupSpaceNavigation()

        space.setSpaceOnClickListener(this)
        // An ad opened from a link reaches here from SplashActivity; it is shown over the list.
        val linked = intent.getSerializableExtra("item")
        // The savedInstanceState check keeps a recreated activity, for example after rotation,
        // from opening the detail screen a second time.
        if (savedInstanceState == null && linked != null) {
            startActivity(Intent(this, DetailActivity::class.java).putExtra("item", linked))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // nav_item_info goes to presenter.openInfo, which shows AboutFragment; every other item
        // falls to super.
        when (item!!.itemId) {
            R.id.nav_item_info -> {
                presenter.openInfo()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showPostAd() {
        val i = Intent(this, ChooseCatActivity::class.java)
        i.putExtra("activity", "post")
        // Request code 1 is not checked on return; onActivityResult acts on resultCode alone.
        startActivityForResult(i, 1)
    }

    // attachView calls this during onCreate; after a restore, listFragment is the restored
    // instance, so it is shown rather than added a second time.
    override fun showAdList() {
        val transaction = supportFragmentManager.beginTransaction()
        if (listFragment.isAdded) {
            transaction.show(listFragment)
        } else {
            transaction.add(R.id.frame, listFragment, "ListFragment")
        }

        if (catFragment.isAdded || supportFragmentManager.findFragmentByTag("CatFragment") != null)
            transaction.hide(catFragment)

        if (profileFragment.isAdded || supportFragmentManager.findFragmentByTag("ProfileFragment") != null)
            transaction.hide(profileFragment)

        if (aboutFragment.isAdded || supportFragmentManager.findFragmentByTag("AboutFragment") != null)
            transaction.hide(aboutFragment)

        if (subCatFragment.isAdded || supportFragmentManager.findFragmentByTag("SubCatFragment") != null)
            transaction.hide(subCatFragment)

        transaction.commit()
    }

}
