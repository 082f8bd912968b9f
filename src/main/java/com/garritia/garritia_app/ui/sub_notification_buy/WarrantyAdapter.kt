/*
 * Shows one checkbox per warranty string and keeps the checked strings in selectedWarranties. Each
 * bind restores a row's check from that set and from checkedItems, then attaches a
 * SectionCheckListener for the row's position. The hosting activity must implement
 * WarrantyListener.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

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
        private val checkedItems: ArrayList<String>?
    ) :
        RecyclerView.Adapter<WarrantyAdapter.WarrantyViewHolder>() {
        /**
         * The setter is private, yet callers holding the set can still change its contents.
         */
        var selectedWarranties: MutableSet<String> = HashSet()
            private set

        /**
         * The cast runs at construction, so an activity without WarrantyListener throws
         * ClassCastException when the adapter is created.
         */
        val listener = activity as WarrantyListener

        override fun onBindViewHolder(holder: WarrantyViewHolder, position: Int) {
            holder.checkBox.text = items[position]
            // A recycled holder loses its old row's listener and shows this row's own check.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedWarranties.contains(items[position])
            // A row listed in checkedItems is checked and added to the set on each bind; repeated
            // binds add no duplicate.
            if(checkedItems != null) {
                for (checkedItem in checkedItems) {
                    if (items[position] == checkedItem) {
                        holder.checkBox.isChecked = true
                        selectedWarranties.add(items[position])
                    }
                }
            }
            // Attached after the checked state is restored, so this bind's listener never sees
            // that change.
            holder.checkBox.setOnCheckedChangeListener(SectionCheckListener(this, position))
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarrantyViewHolder {
            val inflater = LayoutInflater.from(context)
            // Inflated with attachToRoot false, since the RecyclerView adds the view itself.
            val view = inflater.inflate(R.layout.item_req_loan_warranty, parent, false)
            return WarrantyViewHolder(view)
        }

        interface WarrantyListener{
            fun onWarrantyGivesChanged(warranties: Set<String>)
        }

        class WarrantyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            private var itemLayout: RelativeLayout = itemView.findViewById(R.id.relItem)
            val checkBox: CheckBox = itemView.findViewById(R.id.chbWarranty)
        }
    }
