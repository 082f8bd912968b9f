/*
 * Shows one checkbox per string in list and tracks which strings are checked in a set keyed by the
 * string itself. onBindViewHolder brings each row in line with that set and with the preselected
 * values. It then attaches a listener that updates the set and hands it to the owning activity
 * through OnWarrantyCheckedListener. Because state lives in the set rather than in the views, a
 * recycled row still shows its own value's check.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R

/**
 * The activity passed in must implement OnWarrantyCheckedListener; the cast below throws
 * ClassCastException while the adapter is being constructed if it does not.
 */
class LoanWarrantyAdapter(private val context: Context,
                          val list: List<String>,
                          activity: Activity,
                          private val preselected: ArrayList<String>?) :RecyclerView.Adapter<LoanWarrantyAdapter.WarrantyViewHolder>() {

    /**
     * Keyed by value, not position, so two rows with the same text share one checked state:
     * checking one and rebinding the other shows both checked.
     */
    private val checkedItems: HashSet<String> = HashSet()
    val listener: OnWarrantyCheckedListener = activity as OnWarrantyCheckedListener

    class WarrantyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.relItem)
        val checkBox: CheckBox = itemView.findViewById(R.id.chbWarranty)

    }

    interface OnWarrantyCheckedListener {
        fun onWarrantiesChanged(selected: Set<String>)
    }

    /**
     * Returns the backing set itself, so a caller that keeps the reference sees every later check
     * and uncheck.
     */
    public fun getCheckedItems(): Set<String> {
        return checkedItems
    }


    override fun onBindViewHolder(holder: WarrantyViewHolder, position: Int) {
        // A recycled holder loses its old row's listener and shows this row's own check.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = checkedItems.contains(list[position])
        // Runs while the listener is still null, so marking a preselected row does not call
        // onWarrantiesChanged. The value enters checkedItems only once its row has been bound.
        if (preselected != null) {
            for (i in 0 until preselected.size) {
                if (list[position] == preselected[i]) {
                    holder.checkBox.setChecked(true)
                    checkedItems.add(list[position])
                }
            }
        }

        holder.checkBox.setText(list[position])

        holder.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // position is the one captured at bind time; the row's value is read from list
                    // at that index when the box changes.
                    checkedItems.add(list[position])
                } else {
                    checkedItems.remove(list[position])
                }
                // The listener gets the same live set on every change, not a snapshot.
                listener.onWarrantiesChanged(getCheckedItems())

            }

        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarrantyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_req_loan_warranty, parent, false)
        return WarrantyViewHolder(itemView)
    }

}
