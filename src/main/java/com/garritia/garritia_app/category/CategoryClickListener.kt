/*
 * Handles a tap on a category row. It adds a SubCategoryFragment into frame_cat, with the row's
 * type key in its arguments, and puts the transaction on the back stack so that Back returns to
 * the list.
 */
package com.garritia.garritia_app.category

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garritia.garritia_app.R
import com.garritia.garritia_app.adapter2.SubCategoryFragment

internal class CategoryClickListener(private val adapter: CategoryAdapter, private val type: String) : View.OnClickListener {
  override fun onClick(v: View) {
    // The adapter's context must be an AppCompatActivity, or this cast throws.
    val mFm = (adapter.context as AppCompatActivity).supportFragmentManager
    val ft = mFm.beginTransaction()
    val subCatFragment:Fragment = SubCategoryFragment().newInstance()

    if (subCatFragment.isAdded) {
      ft.show(subCatFragment)
    } else {
      val bundle = Bundle()
      bundle.putString("type", type)
      subCatFragment.arguments = bundle
      ft.addToBackStack("SubCatFragment")
      ft.add(R.id.frame_cat, subCatFragment, "SubCatFragment")
    }
    ft.commit()
  }
}
