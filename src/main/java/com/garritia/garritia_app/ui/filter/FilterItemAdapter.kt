/*
 * Binds a list of active filter keys to rows that each have a title and a remove control. The list
 * is the caller's own ArrayList rather than a copy, and the hosting fragment must implement
 * ItemChangeListener; the companion functions hand both out to other code.
 */
package com.garritia.garritia_app.ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R

/**
 * items in the views are the active filters, each one can be removed
 */
class FilterItemAdapter(private val context: Context, fragment: Fragment,  private val list: ArrayList<String>) : RecyclerView.Adapter<FilterItemAdapter.FilterItemViewHolder>() {

    /**
     * The cast throws ClassCastException at construction if the fragment does not implement
     * ItemChangeListener.
     */
    private val listener:ItemChangeListener = fragment as ItemChangeListener

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {

        // An item equal to the text "null" shows no title. Known keys get a display
        // label, and unknown keys are shown as the raw string.
        if (list[position] != "null") {
            holder.titleView.text = if (list[position] == "loan"){
                "وام های فروشی"
            }else if (list[position] == "request_loan") {
                "متقاضی وام"
            }else if (list[position] == "warranty") {
                "ضامن"
            }else if (list[position] == "requests_warranty") {
                "متقاضی ضامن"
            }else if (list[position] == "investor") {
                "سرمایه گذار"
            }else if (list[position] == "requests_investment") {
                "متقاضی سرمایه"
            }else if (list[position] == "forsale") {
                "فروش"
            }else if (list[position] == "mosharekati") {
                "مشارکت"
            }else {
                list[position]
            }
        } else {
            // Clearing the text matters because holders are reused; without it, a recycled row
            // would keep the previous item's title.
            holder.titleView.text = ""
        }

        // Each bind attaches a new FilterItemClickListener with this adapter and the position
        // bound now, replacing the listener left from the holder's earlier item.
        holder.removeView.setOnClickListener(FilterItemClickListener(this,position))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout parameters.
        return FilterItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_filter_active, parent, false
            )
        )
    }


    /**
     * Expose the private list and listener through static functions; getList returns the same
     * ArrayList, so removing from it changes the adapter's data directly.
     */
    companion object {
        @JvmStatic
        fun getList(adapter: FilterItemAdapter):ArrayList<String> {
         return adapter.list
        }

        @JvmStatic
        fun getListener(adapter: FilterItemAdapter):ItemChangeListener{
           return adapter.listener
        }

    }


    class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.txtTitle)
        val removeView:RelativeLayout = itemView.findViewById(R.id.relRemove)
    }

    interface ItemChangeListener{
        fun onItemRemoved(position: Int, items: ArrayList<String>)
    }
}
