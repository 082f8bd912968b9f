/*
 * Binds a list of AdItem records into RecyclerView rows inflated from item_layout, one row per
 * list element. onCreateViewHolder inflates a row, and AdViewHolder looks up its views once.
 * onBindViewHolder then hides every optional section, fills in the title, date and city, and shows
 * only the sections that the item's typeValue and non-empty fields call for. The list is held by
 * reference: replaceItems swaps it and clearItems empties it, and each notifies the RecyclerView.
 * Each row's click goes to an AdItemClickListener built from this adapter and the bound item, and
 * createDetailIntent builds a DetailActivity Intent carrying an item.
 */
package com.garritia.garritia_app.adapter2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.ui.detail.DetailActivity
import com.garritia.garritia_app.util.PersianWords

/**
 * context is used to inflate rows and is handed to outside callers through getContext. adsModel is
 * the backing list, and its size is what getItemCount reports.
 */
class AdItemAdapter(
    private val context: Context,
    private var adsModel:ArrayList<AdItem>
) : RecyclerView.Adapter<AdItemAdapter.AdViewHolder>() {

    companion object {
        @JvmStatic
        fun getContext(adapter: AdItemAdapter): Context = adapter.context
    }

    /**
     * Holds the row's views, found once when the holder is created, so each rebind reuses them
     * instead of searching the view tree again. The fields typed as nullable are force-unwrapped
     * in onBindViewHolder, so item_layout must contain those ids or binding throws.
     */
    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.item_layout)


        val title: TextView? = itemView.findViewById(R.id.item_title)
        val body = itemView.findViewById<RelativeLayout>(R.id.rel_body)
        val amount = itemView.findViewById<TextView>(R.id.txt_amount)

        val profitLayout = itemView.findViewById<RelativeLayout>(R.id.rel_profit)
        val profit = itemView.findViewById<TextView>(R.id.txt_profit)

        val refundLayout = itemView.findViewById<RelativeLayout>(R.id.rel_refund)
        val refund : TextView? = itemView.findViewById(R.id.txt_refund)

        val warrantyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_warranty)
        val warranty = itemView.findViewById<TextView>(R.id.txt_warranty)

        val giveWarrantyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_give_warranty)
        val giveWarranty = itemView.findViewById<TextView>(R.id.txt_give_warranty)

        val bankLayout = itemView.findViewById<RelativeLayout>(R.id.rel_bank)
        val bank = itemView.findViewById<TextView>(R.id.txt_bank)


        val investMin = itemView.findViewById<TextView>(R.id.txt_invest_min)
        val investMax = itemView.findViewById<TextView>(R.id.txt_invest_max)

        val location: TextView? = itemView.findViewById(R.id.item_location)
        val date: TextView? = itemView.findViewById(R.id.item_date)
        val amountLabel = itemView.findViewById<TextView>(R.id.lbl_amount)
        val investMinLabel = itemView.findViewById<TextView>(R.id.lbl_invest_min)
        val investMaxLabel = itemView.findViewById<TextView>(R.id.lbl_invest_max)
        val investMaxTitle = itemView.findViewById<TextView>(R.id.title_invest_max)
        val wantAmount = itemView.findViewById<TextView>(R.id.txt_want_amount)
        val wantAmountLabel = itemView.findViewById<TextView>(R.id.lbl_want_amount)
        val wantAmountLayout = itemView.findViewById<RelativeLayout>(R.id.rel_want_amount)
        val investMinTitle = itemView.findViewById<TextView>(R.id.title_invest_min)

        val type = itemView.findViewById<TextView>(R.id.item_type)

        val boostLayout = itemView.findViewById<LinearLayout>(R.id.relBoost)
        val forceLayout = itemView.findViewById<LinearLayout>(R.id.relForce)

    }
    /**
     * The item goes in under the key "item", so the receiving side must read that same key.
     * Passing an object to putExtra requires AdItem to be Parcelable or Serializable for this call
     * to compile.
     */
    fun createDetailIntent(context: Context, item: AdItem): Intent {
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("item", item)
        return intent
    }
    fun clearItems(){
        // The size is read before clear() because afterwards it is zero, and the removal notice
        // needs the old count. For example, 7 items gives notifyItemRangeRemoved(0, 7).
        val size = adsModel.size
        adsModel.clear()
        notifyItemRangeRemoved(0,size)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it to the parent, since RecyclerView adds it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false)
        return AdViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {


        // Holders are recycled, so every optional section is hidden first. Without this, a row
        // that last showed a loan's profit would keep showing it when rebound to a warranty item.
        // Each branch below turns on only the sections it fills.
        holder.amountLabel.visibility = View.GONE
        holder.amount.visibility = View.GONE
        holder.profitLayout.visibility = View.GONE
        holder.refundLayout.visibility = View.GONE
        holder.wantAmountLayout.visibility = View.GONE
        holder.wantAmount.visibility = View.GONE

        holder.warrantyLayout.visibility = View.GONE
        holder.giveWarrantyLayout.visibility = View.GONE
        holder.bankLayout.visibility = View.GONE

        holder.investMaxLabel.visibility = View.GONE
        holder.investMinLabel.visibility = View.GONE

        holder.investMin.visibility = View.GONE
        holder.investMax.visibility = View.GONE
        holder.investMaxTitle.visibility = View.GONE
        holder.investMinTitle.visibility = View.GONE

        val formatter = PersianWords.formatter

        val model = adsModel[position]
        holder.title!!.text = model.titleValue
        // model.date must be non-null and convertible to a Long, or binding throws. The resulting
        // number is formatted by the shared PersianWords formatter.
        holder.date!!.text = formatter.format(model.date!!.toLong())
        holder.location!!.text = model.cityName


        // The comparison with true makes a null isForce count as false. Forced items show
        // forceLayout in place of the date, and the else branch restores the date for rows reused
        // from a forced item.
        if (model.isForce == true){
            holder.forceLayout.visibility = View.VISIBLE
            holder.date.visibility = View.GONE
        }else{
            holder.forceLayout.visibility = View.GONE
            holder.date.visibility = View.VISIBLE
        }

        // typeValue must be non-null. Each recognized type sets the badge text, color and border
        // drawable, then shows an optional section only when its source field is non-null and
        // non-empty.
        when (model.typeValue!!) {
            "warranty" -> {
                holder.type.text = "ضامن"
                holder.type.setTextColor(Color.parseColor("#7b1fa2"))
                holder.type.setBackgroundResource(R.drawable.border_warranty)
                if (!model.warrantyGiveTypeValue.isNullOrEmpty()) {
                    // A list is displayed by turning it into an array, printing it as "[a, b]" and
                    // stripping both brackets, which leaves "a, b".
                    val text = model.warrantyGiveTypeValue!!.toTypedArray()
                        .contentToString().replace("[\\[\\]]".toRegex(), "")
                    holder.giveWarranty.text = "ضمانت مورد ارائه : $text"
                    holder.giveWarrantyLayout.visibility = View.VISIBLE
                }
                if (!model.warrantyType.isNullOrEmpty()) {
                    val text = model.warrantyType!!.toTypedArray()
                        .contentToString().replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text = "نوع ضمانت : $text"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
            }
            "investor" -> {
                holder.type.text = "سرمایه گذار"
                holder.type.setTextColor(Color.parseColor("#e7b9ff"))
                holder.type.setBackgroundResource(R.drawable.border_invest)
                if (!model.costDisplay.isNullOrEmpty()) {
                    // Each display string is split in two by character classes. In the first
                    // pattern, the nested [^0-9] unites with the brackets, so every non-digit is
                    // removed: "[12,500]" gives "12500". The second pattern removes brackets,
                    // digits, Latin letters and commas, so only other characters, such as spaces
                    // and non-Latin text, remain for the label; "[12,500]" gives an empty label.
                    val amount = model.costDisplay!!.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.amount.text = amount
                    val label = model.costDisplay!!.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.amountLabel.text = label
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE

                }
                // The minimum and maximum are handled on their own, so an item with only one of
                // them shows just that row with its title and label.
                if (!model.minInvestDisplay.isNullOrEmpty()) {
                    val amount = model.minInvestDisplay!!.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.investMin.text = amount
                    val label = model.minInvestDisplay!!.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.investMinLabel.text = label
                    holder.investMin.visibility = View.VISIBLE
                    holder.investMinLabel.visibility = View.VISIBLE
                    holder.investMinTitle.visibility = View.VISIBLE
                }

                if (!model.maxInvestDisplay.isNullOrEmpty()) {
                    val amount = model.maxInvestDisplay!!.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.investMax.text = amount
                    val label = model.maxInvestDisplay!!.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.investMaxLabel.text = label
                    holder.investMax.visibility = View.VISIBLE
                    holder.investMaxLabel.visibility = View.VISIBLE
                    holder.investMaxTitle.visibility = View.VISIBLE

                }

            }
            "loan" -> {
                holder.type.text = "فروش وام"
                holder.type.setTextColor(Color.parseColor("#5eb8ff"))
                holder.type.setBackgroundResource(R.drawable.border_loan)
                model.costValue?.length
                if (!model.costDisplay.isNullOrEmpty()) {
                    val amount = model.costDisplay!!.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.amount.text = amount
                    val label = model.costDisplay!!.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.amountLabel.text = label
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE
                }
                // profitValue and refundValue are shown as they are after a fixed prefix, without
                // the digit and label split used for amounts.
                if (!model.profitValue.isNullOrEmpty()) {
                    holder.profit.text = " سود : " + model.profitValue
                    holder.profitLayout.visibility = View.VISIBLE

                }
                if (!model.refundValue.isNullOrEmpty()) {
                    holder.refund!!.text = " بازپرداخت : " + model.refundValue
                    holder.refundLayout.visibility = View.VISIBLE

                }
            }
            "requests_warranty" -> {
                holder.type.text = "درخواست ضامن"
                holder.type.setTextColor(Color.parseColor("#6abf69"))
                holder.type.setBackgroundResource(R.drawable.border_req_warranty)
                if (!model.warrantyTypeWant.isNullOrEmpty()) {
                    val text = model.warrantyTypeWant!!.toTypedArray()
                        .contentToString().replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text = "ضمانت درخواستی : $text"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
                // The bank text comes from toString() on the field, so what appears depends on
                // that type's string form.
                if (!model.bank.isNullOrEmpty()){
                    holder.bank.text = "بانک عامل : " + model.bank.toString()
                    holder.bankLayout.visibility = View.VISIBLE
                }
            }
            "request_loan" -> {
                holder.type.text = "درخواست وام"
                holder.type.setBackgroundResource(R.drawable.border_req_loan)
                holder.type.setTextColor(Color.parseColor("#f57c00"))
                model.costValue?.length
                if (!model.costDisplay.isNullOrEmpty()) {
                    val amount = model.costDisplay!!.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.amount.text = amount
                    val label = model.costDisplay!!.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.amountLabel.text = label
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE

                }
                if (!model.warrantyGiveValue.isNullOrEmpty()) {
                    val text = model.warrantyGiveValue!!.toTypedArray()
                        .contentToString().replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text = "ضمانت مورد ارائه : $text"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }


            }
            "requests_investment" -> {
                holder.type.text = "درخواست سرمایه"
                holder.type.setTextColor(Color.parseColor("#d3b8ae"))
                holder.type.setBackgroundResource(R.drawable.border_req_invest)
                model.amountWantText?.length

                // This type fills the separate wantAmount row and its layout rather than the
                // amount views used by the loan and investor types; all three views are made
                // visible together.
                if (!model.amountWantDisplay.isNullOrEmpty()) {
                    val amount = model.amountWantDisplay!!.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.wantAmount.text = amount
                    val label = model.amountWantDisplay!!.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.wantAmountLabel.text = label
                    holder.wantAmount.visibility = View.VISIBLE
                    holder.wantAmountLabel.visibility = View.VISIBLE
                    holder.wantAmountLayout.visibility = View.VISIBLE

                }
                // This branch reads warrantyType, the same field the "warranty" branch reads, but
                // shows it with a different prefix.
                if (!model.warrantyType.isNullOrEmpty()) {
                    val text = model.warrantyType!!.toTypedArray()
                        .contentToString().replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text = "ضمانت مورد ارائه : $text"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }


        // A new listener is set on every bind so a click always refers to the item now in this
        // row, not one from an earlier bind of the recycled holder. itemLayout must exist, or this
        // line throws.
        holder.itemLayout!!.setOnClickListener(AdItemClickListener(this,model))









    }

    /**
     * The adapter keeps the passed list itself, not a copy, so later changes the caller makes to
     * it, or a call to clearItems here, affect both. notifyDataSetChanged already asks for a full
     * rebind of every row.
     */
    fun replaceItems(listItems: ArrayList<AdItem>) {
        val oldSize = adsModel.size
        adsModel = listItems
        val newSize = adsModel.size
        notifyDataSetChanged()
        notifyItemRangeChanged(oldSize,newSize - oldSize)
    }

    /**
     * Reads the current list, so the count follows replaceItems and clearItems at once.
     */
    override fun getItemCount(): Int = adsModel.size
}
