/*
 * RecyclerView adapter that shows plans as rows with a radio button and reports the chosen plan to
 * the hosting context, which must implement OnPlanSelectedListener. selectedPosition marks the
 * checked row. The row and radio click listeners update it and call notifyDataSetChanged, and each
 * bind checks only the row whose index matches.
 */
package com.garritia.garritia_app.ui.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.ProductItem

class PlanAdapter(private val context: Context, private val list: List<ProductItem>) :
    RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {
    internal val listener: OnPlanSelectedListener
    /**
     * Starts at 0, so the first row shows checked before any click, even when that plan is
     * disabled.
     */
    internal var selectedPosition: Int = 0
    /**
     * Lets row 0 be reported only on its first enabled bind. Without it, every click's
     * notifyDataSetChanged would rebind row 0 and report it again. For example, picking row 2
     * would report that plan, and then row 0's rebind would report row 0 over it.
     */
    private var autoSelectPending: Boolean = true

    init {
        // Throws ClassCastException if the context does not implement the listener.
        listener = context as OnPlanSelectedListener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PlanViewHolder, i: Int) {
        val item = list[i]
        holder.titleView.text = item.name
        holder.priceView.text = item.price + " تومان "
        holder.descView.text = item.desc
        holder.radioButton.isChecked = i == selectedPosition
        holder.radioButton.isEnabled = !item.disabled!!

        if (i == 0) {
            if (!item.disabled!! && autoSelectPending) {
                listener.onPlanSelected(item)
                autoSelectPending = false
            }
        }

        // Each bind makes fresh listeners holding this row's item and index, so a recycled holder
        // never reports an earlier row.
        holder.radioButton.setOnClickListener(RadioClickListener(this, item, i))

        holder.itemLayout.setOnClickListener(ItemClickListener(this, item, i))


    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlanViewHolder {
        return PlanViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_upgrade, parent, false)
        )
    }

    interface OnPlanSelectedListener {
        fun onPlanSelected(plan: ProductItem)
    }


    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.relItem)!!
        val priceView: TextView = itemView.findViewById<TextView>(R.id.txtPrice)!!
        val descView: TextView = itemView.findViewById<TextView>(R.id.txtDesc)!!
        val titleView: TextView = itemView.findViewById<TextView>(R.id.txtTitle)!!
        // May be null when the layout has no radio button; callers go through a platform type.
        val radioButton = itemView.findViewById<RadioButton>(R.id.rbSubsribe)


    }
}
