/*
 * Binds a list of ProductItem values to rows that show each name, and hands taps to the hosting
 * Context, which must implement OnItemClickListener. Each bind attaches a new click listener
 * holding this adapter, the row position and its item. The companion accessors let code outside
 * the class reach the private listener and selected position.
 */
package com.garritia.garritia_app.ui.notification_buy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.ProductItem

class NotificationAdapter(private val context: Context, private val items: List<ProductItem>) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    /**
     * Starts at -1, meaning no row is selected, and changes only through the companion setter.
     */
    private var selectedPosition: Int = -1

    /**
     * The cast runs at construction and throws ClassCastException if the context does not
     * implement the interface; NotificationBuyActivity does.
     */
    private val listener: OnItemClickListener = context as OnItemClickListener

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val loan = items[position]
        holder.loanText.text = loan.name
        // A recycled holder gets a new listener on every bind, so the position and item it
        // captures always match the row being shown.
        holder.itemLayout.setOnClickListener(NotificationBuyItemClickListener(this, position, loan))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_notif, parent, false)
        return NotificationViewHolder(
            view
        )
    }

    companion object {
        @JvmStatic
        fun getListener(object_: NotificationAdapter): OnItemClickListener {
            return object_.listener
        }

        @JvmStatic
        fun setSelectedPosition(object_: NotificationAdapter, position: Int) {
            object_.selectedPosition = position
        }
    }

    interface OnItemClickListener {
        fun onItemClick(post: ProductItem)
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loanText: TextView = itemView.findViewById(R.id.txtNotifLoan)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.relItem)
    }
}
