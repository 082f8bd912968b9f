package com.garritia.garritia_app.ui.choose_ostan_city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R

/**
 * context must implement OnItemClickListener; the cast throws ClassCastException at construction
 * otherwise. items is read live, so any change to it needs an adapter notification.
 */
class OstanCityAdapter(private val context: Context, private val items: List<String>, private var status: String) : RecyclerView.Adapter<OstanCityAdapter.ViewHolder>() {

    // Reference to [OnItemClickListener] used to notify the hosting context when an item is clicked.
    private val itemClickListener: OnItemClickListener = context as OnItemClickListener
    private var status_notif = ""

    init {
        status_notif = status
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = items[position]
        holder.bind(city)
        // A new listener per bind captures this row's text, so a recycled view reports its current
        // item.
        holder.itemView.setOnClickListener(ItemClickListener(city))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_ostan_city, parent, false)
        return ViewHolder(itemView)
    }

    interface OnItemClickListener {

        /**
         * Called whenever an item is clicked.
         *
         * @param name Text of the clicked item
         * @param status List type the item belongs to
         */
        fun onItemSelected(name: String, status: String)
    }

    /**
     * Item OnClickListener used to notify the [itemClickListener] when an item is clicked.
     */
    private inner class ItemClickListener(private val city: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            // status is the list type given at construction, which the activity uses to choose the
            // result code.
            itemClickListener.onItemSelected(city, status)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(post: String) {
            itemView.findViewById<TextView>(R.id.txtTitle).text = post
        }
    }

    companion object {
        @JvmStatic
        fun getItemClickListener(adapter: OstanCityAdapter): OnItemClickListener {
            return adapter.itemClickListener
        }

        @JvmStatic
        fun getStatus(adapter: OstanCityAdapter): String {
            return adapter.status
        }
    }

}
