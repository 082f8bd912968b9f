/*
 * Profile menu screen. onCreate injects the presenter, and onViewCreated binds a click listener to
 * each menu row. onResume and a successful auth result refresh the account label, button text and
 * logged-in rows from the User_data preferences. Tapping the account button either shows a
 * bottom-sheet exit dialog or launches AuthActivity with request code 200, and an OK result for
 * that code triggers the same refresh.
 */
package com.garritia.garritia_app.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.FragmentInjectorImpl
import com.garritia.garritia_app.di.AppModule
import com.garritia.garritia_app.ui.auth.AuthActivity
import com.garritia.garritia_app.util.PrefsManager
import sdk.user.session.store.SessionStore

class ProfileFragment : Fragment(), MenuView {

    /**
     * Set by setupInjection in onCreate; onViewCreated uses it, so injection must run first.
     */
    lateinit var presenter: MenuPresenter

    private lateinit var rootView: View
    /**
     * Preferences file name, also read by AccountClickListener through this fragment.
     */
    internal val prefsName = "User_data"

    companion object {
        /**
         * Lets other code refresh a given fragment's account section; it needs that fragment's
         * view to exist, because updateAccountView calls requireView.
         */
        @JvmStatic
        fun refreshAccountStatus(fragment: ProfileFragment) = fragment.updateAccountView()
    }

    /**
     * An instance method, so it needs an existing fragment to call it; it returns a new fragment,
     * not this one.
     */
    fun newInstance(): ProfileFragment = ProfileFragment()

    private fun initViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_profile, container, false).also { rootView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.detachView()
        initViews()
        // The account button's action depends on login state; see AccountClickListener.
        requireView().findViewById<TextView>(R.id.txtAcount).setOnClickListener(AccountClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relMyPost).setOnClickListener(MyPostClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relSubscribe).setOnClickListener(SubscribeClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relBookmark).setOnClickListener(BookmarkClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relSupport).setOnClickListener(CrispChatClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relBank).setOnClickListener(BankClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relAdvice).setOnClickListener(AdviceClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relRules).setOnClickListener(RulesClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relAbout).setOnClickListener(AboutClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relReportApp).setOnClickListener(ReportAppClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relNotification).setOnClickListener(NotificationBuyClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.relShaire).setOnClickListener(ShareClickListener(this))


    }

    override fun onDestroyView() {
        // The presenter is destroyed before the superclass tears down the view.
        presenter.destroy()
        super.onDestroyView()
    }


    fun showExitDialog() {
        // Preferences are read first so LogoutClickListener receives them together with the dialog
        // it can close.
        val shr = PrefsManager.getPrefs(requireContext(), prefsName)
        // Inflated with a null parent, because the BottomSheetDialog supplies the container
        // through setContentView.
        val bottomSheetView: View = layoutInflater.inflate(R.layout.dialog_exit, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(bottomSheetView)
        dialog.show()
        val txtDismiss = bottomSheetView.findViewById<TextView>(R.id.lblCancel)
        val txtExit = bottomSheetView.findViewById<RelativeLayout>(R.id.relExit)
        txtDismiss.setOnClickListener(DismissClickListener(dialog))
        txtExit.setOnClickListener(LogoutClickListener(this, shr, dialog))
    }

    //loginAsUser
    fun openAuthScreen() {
        val i = Intent(context, AuthActivity::class.java)
        // Request code 200 must match the check in onActivityResult.
        startActivityForResult(i, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for code 200 refreshes here; a cancelled login leaves the view as it
        // is, although onResume refreshes again when the fragment comes back.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            updateAccountView()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated calls the presenter.
        setupInjection()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so a login or logout made elsewhere shows up.
        updateAccountView()
    }

    private fun setupInjection() {
        // Builds a new injector with a new AppModule each time onCreate runs.
        val injector = FragmentInjectorImpl.builder()
                .setModule(AppModule())
                .build()

        injector.inject(this)
    }

    private fun updateAccountView() {
        // Needs the fragment's view, since requireView throws before onCreateView or after
        // onDestroyView.
        val shr = PrefsManager.getPrefs(requireContext(), prefsName)
        if (PrefsManager.isLogin(shr)) {
            // When logged in, the label shows the stored user id, the button switches to its exit
            // text, the relMyPost and relSubscribe rows are shown, and the same id is passed to
            // SessionStore.
            requireView().findViewById<TextView>(R.id.lblAcount).text = "شما با شماره موبایل ${PrefsManager.getUserId(shr)} وارد شده اید "
            requireView().findViewById<TextView>(R.id.txtAcount).text = "خروج از حساب"
            requireView().findViewById<RelativeLayout>(R.id.relMyPost).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relSubscribe).visibility = View.VISIBLE
            SessionStore.setUserId(PrefsManager.getUserId(shr))
            SessionStore.identifyUser(PrefsManager.getUserId(shr))
        } else {

            // When logged out, the label shows the login prompt and the button shows its login
            // text. Both member rows are hidden, and SessionStore is not called.
            requireView().findViewById<TextView>(R.id.lblAcount).text = "برای ثبت آگهی و اطلاعات تماس باید وارد حساب کاربری خود شوید"

            requireView().findViewById<TextView>(R.id.txtAcount).text = "ورود به حساب"
            requireView().findViewById<RelativeLayout>(R.id.relMyPost).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.relSubscribe).visibility = View.GONE
        }
    }


}
