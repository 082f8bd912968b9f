/*
 * Binds each ProductItem's name into an item_notif row. A tap on a row is forwarded to the hosting
 * context, which is required to implement OnItemClickListener.
 */
package com.garritia.garritia_app.ui.advice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.ProductItem

class AdviceAdapter(
    private val context: Context,
    private val items: List<ProductItem>
) : RecyclerView.Adapter<AdviceAdapter.AdviceViewHolder>() {

    var selectedPosition: Int = -1
    /**
     * The cast runs at construction, so a context that does not implement OnItemClickListener
     * throws ClassCastException right away. AdviceActivity passes itself.
     */
    val listener: OnItemClickListener = context as OnItemClickListener

    override fun onBindViewHolder(holder: AdviceViewHolder, position: Int) {
        val item = items[position]

        holder.title.text = item.name

        // The lambda captures the item and the position as they were at bind time. The listener
        // runs first, then selectedPosition records that row's index. It starts at -1, meaning no
        // row has been tapped.
        holder.layout.setOnClickListener {
            listener.onItemClick(item)
            selectedPosition = position
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_notif, parent, false)
        return AdviceViewHolder(view)
    }

    class AdviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without relItem or txtNotifLoan fail with a NullPointerException
         * when the holder is created, not later when a row is bound.
         */
        val layout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relItem)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.txtNotifLoan)!!
    }

    interface OnItemClickListener {
        fun onItemClick(post: ProductItem)
    }

}
