/*
 * Shows each string in items as a checkbox row and keeps the chosen strings in selected, reporting
 * that set to the hosting activity through SelectionListener. Rows named in checkedItems are
 * checked and added to selected as they are bound, so a preselected row reaches the activity only
 * once it has been shown.
 */
package com.garritia.garritia_app.ui.post

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R

class GivenWarrantyAdapter(private val context: Context, val items: List<String>, activity: Activity, private var checkedItems: ArrayList<String>?) : RecyclerView.Adapter<GivenWarrantyAdapter.WarrantyViewHolder>() {
    /**
     * The activity must implement SelectionListener, or this cast throws ClassCastException when
     * the adapter is built.
     */
    val listener: SelectionListener = activity as SelectionListener
    var selected: MutableSet<String> = HashSet()
        private set

    override fun onBindViewHolder(holder: WarrantyViewHolder, position: Int) {
        // A recycled row drops the listener of its old position and shows this item's own state.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = selected.contains(items[position])
        // A null checkedItems skips preselection. Because selected is a set, rebinding a
        // preselected row adds nothing new but still reports the set again.
        checkedItems?.let {
            for (i in 0 until it.size) {
                if (items[position] == it[i]) {
                    holder.checkBox.isChecked = true
                    selected.add(items[position])
                    listener.setGivenGuarantees(selected)
                }

            }
        }
        holder.checkBox.text = items[position]
        // The listener is attached after isChecked is set, so the state changes made above don't
        // reach it.
        holder.checkBox.setOnCheckedChangeListener(PostTagCheckListener(this, position))

    }

    interface SelectionListener {
        fun setGivenGuarantees(selection: Set<String>)
    }

    class WarrantyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var itemLayout: RelativeLayout
        val checkBox: CheckBox

        init {
            itemLayout = itemView.findViewById(R.id.relItem)
            checkBox = itemView.findViewById(R.id.chbWarranty)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarrantyViewHolder {
        var view: View? = null

        view = LayoutInflater.from(context)
                .inflate(R.layout.item_req_loan_warranty, parent, false)


        return WarrantyViewHolder(view)

    }

}
