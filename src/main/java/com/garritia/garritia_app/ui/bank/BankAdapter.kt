/*
 * Binds each ProductItem into an item_notif row that shows its name, and forwards a tap on the
 * row's layout to the listener with that item. The listener is the constructor's context, so click
 * handling works only when that context implements onItemClickListener, as BankActivity does.
 */
package com.garritia.garritia_app.ui.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.ProductItem

class BankAdapter(private val context: Context, itemsList: MutableList<ProductItem>) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {
    private val items: MutableList<ProductItem> = itemsList
    /**
     * The cast runs at construction, so a context that does not implement onItemClickListener
     * throws ClassCastException before any row binds.
     */
    val listener: onItemClickListener = context as onItemClickListener
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_notif, parent, false)
        return BankViewHolder(view)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val item = items[position]
        val txtBank: TextView = holder.textView
        txtBank.text = item.name
        // The lambda captures position and item from this bind, so selectedPosition takes the
        // index the row had when it was bound.
        holder.layout.setOnClickListener {
            selectedPosition = position
            listener.onItemClick(item)
        }
    }

    class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail when the row layout lacks relItem or txtNotifLoan.
         */
        var layout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relItem)!!
        var textView: TextView = itemView.findViewById<TextView>(R.id.txtNotifLoan)!!
    }

    interface onItemClickListener {
        fun onItemClick(post: ProductItem)
    }
}
