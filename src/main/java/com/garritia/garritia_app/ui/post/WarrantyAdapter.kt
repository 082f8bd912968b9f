/*
 * Shows a list of strings as checkboxes and keeps the chosen strings in a set that the host
 * activity can read through getSelected or receive through GuaranteeGiveListener. Binding a row
 * restores its checked state from that set, adds any item also found in checkedItems, and then
 * attaches a PostCheckListener for that position. The activity passed in must implement
 * GuaranteeGiveListener, because the constructor casts it.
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

class WarrantyAdapter(
    private val context: Context,
    val items: List<String>,
    activity: Activity,
    private var checkedItems: ArrayList<String>?
) :
    RecyclerView.Adapter<WarrantyAdapter.WarrantyViewHolder>() {
    val listener: GuaranteeGiveListener
    /**
     * Keyed by item text, so duplicate strings in items share one checked state.
     */
    private var selected: MutableSet<String> = HashSet()

    /**
     * Returns the live set rather than a copy, so later checks show through it.
     */
    fun getSelected(): Set<String> {
        return selected
    }
    override fun onBindViewHolder(holder: WarrantyViewHolder, i: Int) {
        holder.checkBox.text = items[i]
        // A recycled row drops the listener of its old position and shows this item's own state.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = selected.contains(items[i])

        // Pre-check items that were already chosen and report them to the listener
        if(checkedItems != null) {
            // Runs on every bind, so an item in checkedItems shows as checked again each time its
            // row is shown, and the listener is called once per match.
            for (j in checkedItems!!.indices) {
                if (items[i] == checkedItems!![j]) {
                    holder.checkBox.isChecked = true
                    selected.add(items[i])
                    listener.setRequiredGuarantees(selected)
                }
            }
        }

        // Attached only after isChecked is set, so the state changes made during binding do not
        // trigger it.
        holder.checkBox.setOnCheckedChangeListener(PostCheckListener(this, i))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarrantyViewHolder {
        return WarrantyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_req_loan_warranty, parent, false)
        )
    }

    interface GuaranteeGiveListener {
        fun setRequiredGuarantees(selected: Set<String>)
    }

    class WarrantyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var itemLayout: RelativeLayout = itemView.findViewById(R.id.relItem)
        val checkBox: CheckBox = itemView.findViewById(R.id.chbWarranty)

    }

    init {
        // Throws ClassCastException if the activity does not implement GuaranteeGiveListener.
        this.listener = activity as GuaranteeGiveListener
    }
}
