/*
 * Sends a row tap to the adapter's listener with that row's type key and list title, read from the
 * shared holders when the tap happens.
 */
package com.garritia.garritia_app.ui.choose_cat

import android.view.View
import kotlin.jvm.internal.Ref

internal class CategoryClickListener(private val adapter: CategoryAdapter, private val type: Ref.ObjectRef<String>, private val tpTitle: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onCategorySelected(type.element!!,tpTitle.element!!)
    }

}
