package com.garritia.garritia_app.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.garritia.garritia_app.util.SessionManager
import kotlinx.android.synthetic.main.activity_search.*

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is handled. The query goes into the session search filter,
        // and result code 300 is returned with the launching intent.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SessionManager.searchFilter.textSearch = activity.txtSearch.text.toString()
            activity.setResult(300, activity.intent)
            activity.finish()
            // Both branches return false, so the event is never reported as consumed.
            return false
        }
        return false
    }
}
