/*
 * Shows subscription plans as single-choice radio rows, with selectedPosition deciding which row
 * appears checked. When row 0 is first bound and its plan is not disabled, the adapter reports
 * that plan to the listener once, so a default choice exists without a click. Click handlers on
 * the radio button and on the whole row receive this adapter, the row's position and its plan. The
 * context must implement onItemClickListener.
 */
package com.garritia.garritia_app.ui.subscribe_buy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.ProductItem

class SubscribeBuyAdapter(private val context: Context, private val list: List<ProductItem>) : RecyclerView.Adapter<SubscribeBuyAdapter.SubscribeBuyViewHolder>() {

    /**
     * Starts at 0, so the first row is drawn checked even before any click.
     */
    var selectedPosition = 0
    /**
     * Row 0 is bound again on scrolling or refresh; this flag limits the automatic report to the
     * first bind of one adapter.
     */
    private var firstPending = true
    val listener: onItemClickListener = context as onItemClickListener

    interface onItemClickListener{
        fun onItemSelected(post: ProductItem)
    }

    class SubscribeBuyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.relItem)
        val priceText : TextView = itemView.findViewById(R.id.txtPrice)
        val titleText : TextView = itemView.findViewById(R.id.txtTitle)
        val rbSubsribe : RadioButton = itemView.findViewById(R.id.rbSubsribe)

    }


    override fun onBindViewHolder(holder: SubscribeBuyViewHolder, position: Int) {
        val plan = list[position]
        holder.titleText.text = plan.name
        // The price text gets a fixed currency suffix appended.
        holder.priceText.text = plan.price + " تومان "
        holder.rbSubsribe.isChecked = position == selectedPosition
        if(position==0){
            // disabled must be non-null, or this throws. If the first plan is disabled, the flag
            // stays true and no plan is reported until the user clicks.
            if(!plan.disabled!! && firstPending){
                listener.onItemSelected(plan)
                firstPending = false
            }
        }
        holder.rbSubsribe.setOnClickListener(NoOpClickListener())
        holder.rbSubsribe.setOnClickListener(PlanItemClickListener(this, position, plan))
        holder.itemLayout.setOnClickListener(PlanItemSelectClickListener(this, position, plan))

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeBuyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_subscribe, parent, false)
        return SubscribeBuyViewHolder(itemView)
    }
}
