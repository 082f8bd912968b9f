/*
 * Binds a list of AdItem records into RecyclerView rows, one row per item, with a single row
 * layout for every ad type. onCreateViewHolder inflates the row, and AdViewHolder looks up its
 * views once. onBindViewHolder hides every optional section and fills the shared title, date and
 * city. The item's typeValue then picks the badge text and color and which sections to fill and
 * reveal. A tap on a row hands its AdItem to the hosting Context, which the constructor casts to
 * OnItemClickListener, so the adapter can only be built from a Context that implements that
 * interface.
 */
package com.garritia.garritia_app.ui.my_post

import android.annotation.SuppressLint
import android.content.Context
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
import com.garritia.garritia_app.util.PersianWords

/**
 * Stores the given list reference as ads. The adapter has no method of its own to replace it.
 */
class MyPostAdapter(
    private val context: Context, adsModel : List<AdItem>,
): RecyclerView.Adapter<MyPostAdapter.AdViewHolder>() {

    // Listener
    val listener: OnItemClickListener

    /**
     * Backing list for getItemCount and onBindViewHolder; a bind position indexes it directly.
     */
    private var ads: List<AdItem>

    init {
        // Precondition: the Context must implement OnItemClickListener, or this cast throws
        // ClassCastException while the adapter is being constructed.
        listener = context as OnItemClickListener
        ads = adsModel
    }

    /**
     * Callback that the hosting Context must implement; it receives the AdItem of whichever row
     * was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(item: AdItem)
    }

    /**
     * Labels are built by joining Persian prefixes to item values in code instead of using string
     * resources, and this annotation keeps lint from flagging that.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        // Rows are recycled, so a holder may still show sections revealed for an earlier item of
        // another type. Every optional section is hidden first, and each type branch below turns
        // on only what it fills.
        holder.amount.visibility = View.GONE
        holder.amountLabel.visibility = View.GONE
        holder.profitLayout.visibility = View.GONE
        holder.refundLayout.visibility = View.GONE
        holder.wantAmount.visibility = View.GONE
        holder.wantAmountLayout.visibility = View.GONE
        holder.warrantyLayout.visibility = View.GONE
        holder.bankLayout.visibility = View.GONE
        holder.giveWarrantyLayout.visibility = View.GONE
        holder.investMinText.visibility = View.GONE
        holder.investMinLabel.visibility = View.GONE
        holder.investMaxText.visibility = View.GONE
        holder.investMaxLabel.visibility = View.GONE
        holder.investMinTitle.visibility = View.GONE
        holder.investMaxTitle.visibility = View.GONE


        val adItem = ads[position]
        val date = adItem.date


        holder.title.text = adItem.titleValue
        // date must be non-null and hold a whole-number string. Otherwise the !! throws
        // NullPointerException or toLong throws NumberFormatException, and binding crashes.
        holder.date.text = PersianWords.formatter.format(date!!.toLong())
        holder.location.text = adItem.cityName

        // Forced items show the force marker in place of the date. A null isForce is treated like
        // false, so the date shows.
        if (adItem.isForce == true) {
            holder.forceLayout.visibility = View.VISIBLE
            holder.date.visibility = View.GONE
        } else {
            holder.date.visibility = View.VISIBLE
            holder.forceLayout.visibility  = View.GONE
        }

        // typeValue must be non-null or binding throws. A value that matches none of the six
        // strings runs no branch, so only the common fields and the reset above apply to that row.
        when(adItem.typeValue!!){

            "loan" -> {
                holder.type.text = "فروش وام"
                holder.type.setTextColor(Color.parseColor("#5eb8ff"))
                holder.type.setBackgroundResource(R.drawable.border_loan)
                val cost =adItem.costDisplay
                if (cost.isNullOrEmpty() == false){
                    // The bracketed class is a union of '[', ']' and any non-digit, so the replace
                    // keeps only digits: "[3,000 Rial]" becomes "3000".
                    val patternNumber = Regex("[\\[\\][^0-9]]")
                    holder.amount.text = patternNumber.replace(cost!!, "")
                    // This class removes brackets, digits, Latin letters and commas, and the label
                    // keeps whatever is left. "[3,000 Rial]" leaves only the space; non-Latin unit
                    // words and whitespace survive.
                    val patternLetter = Regex("[\\[\\][0-9][a-z][A-Z],]")
                    holder.amountLabel.text = patternLetter.replace(cost, "")
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE
                }


                // Profit and refund appear only for loans. Each sits behind its own null-or-empty
                // check, so a missing value keeps its row hidden.
                val profit = adItem.profitValue
                if (profit.isNullOrEmpty() == false) {
                    holder.profit.text = " سود : " + adItem.profitValue
                    holder.profitLayout.visibility = View.VISIBLE
                }
                val refund = adItem.refundValue
                if (refund.isNullOrEmpty() == false) {
                    holder.refund.text = " بازپرداخت : " + adItem.refundValue
                    holder.refundLayout.visibility = View.VISIBLE
                }

            }
            "request_loan" -> {
                holder.type.text = "درخواست وام"
                holder.type.setBackgroundResource(R.drawable.border_req_loan)
                holder.type.setTextColor(Color.parseColor("#f57c00"))
                // Same digit and label split as the loan branch, written to the shared amount
                // views.
                val cost =adItem.costDisplay
                if (cost.isNullOrEmpty() == false){
                    val patternNumber = Regex("[\\[\\][^0-9]]")
                    holder.amount.text = patternNumber.replace(cost!!, "")
                    val patternLetter = Regex("[\\[\\][0-9][a-z][A-Z],]")
                    holder.amountLabel.text = patternLetter.replace(cost, "")
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE
                }

                val giveWarranty = adItem.warrantyGiveValue

                if (giveWarranty.isNullOrEmpty() == false){
                    // contentToString prints the list as "[a, b]", and the next line strips the
                    // brackets, leaving "a, b". Brackets inside an element would be stripped too.
                    // The check above means this only runs on a non-empty list.
                    val warrantyList = giveWarranty?.toTypedArray().contentToString()
                    val warrantyText = warrantyList.replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text ="ضمانت مورد ارائه : $warrantyText"
                    holder.warrantyLayout.visibility = View.VISIBLE

                }
            }
            "investor" -> {
                holder.type.text = "سرمایه گذار"
                holder.type.setTextColor(Color.parseColor("#e7b9ff"))
                holder.type.setBackgroundResource(R.drawable.border_invest)
                // Investor ads reuse the digit and label split for the total, the minimum and the
                // maximum. Each bound's title is revealed together with its value, so a missing
                // bound hides its whole entry.
                val costValue = adItem.costDisplay
                if (costValue.isNullOrEmpty() == false){
                    val patternNumber = Regex("[\\[\\][^0-9]]")
                    holder.amount.text = patternNumber.replace(costValue!!, "")
                    val patternLetter = Regex("[\\[\\][0-9][a-z][A-Z],]")
                    holder.amountLabel.text = patternLetter.replace(costValue, "")
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE
                }

                val minInvest = adItem.minInvestDisplay
                if (minInvest.isNullOrEmpty() == false){
                    val patternNumber = Regex("[\\[\\][^0-9]]")
                    holder.investMinText.text = patternNumber.replace(minInvest!!, "")
                    val patternLetter = Regex("[\\[\\][0-9][a-z][A-Z],]")
                    holder.investMinLabel.text = patternLetter.replace(minInvest, "")
                    holder.investMinText.visibility = View.VISIBLE
                    holder.investMinLabel.visibility = View.VISIBLE
                    holder.investMinTitle.visibility = View.VISIBLE
                }

                val maxInvest = adItem.maxInvestDisplay
                if (maxInvest.isNullOrEmpty() == false){
                    val patternNumber = Regex("[\\[\\][^0-9]]")
                    holder.investMaxText.text = patternNumber.replace(maxInvest!!, "")
                    val patternLetter = Regex("[\\[\\][0-9][a-z][A-Z],]")
                    holder.investMaxLabel.text = patternLetter.replace(maxInvest, "")
                    holder.investMaxText.visibility = View.VISIBLE
                    holder.investMaxLabel.visibility = View.VISIBLE
                    holder.investMaxTitle.visibility = View.VISIBLE
                }


            }
            "warranty" -> {
                holder.type.text = "ضامن"
                holder.type.setTextColor(Color.parseColor("#7b1fa2"))
                holder.type.setBackgroundResource(R.drawable.border_warranty)
                // Two separate sections are filled here: warrantyGiveTypeValue goes to the
                // giveWarranty view and warrantyType goes to the warranty view. Each is shown only
                // when its list is non-empty, with the same bracket stripping as above.
                val warrantyValue = adItem.warrantyGiveTypeValue
                if (warrantyValue.isNullOrEmpty() == false){
                    val mWarranty = warrantyValue?.toTypedArray().contentToString()
                    val wWarranty = mWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.giveWarranty.text ="ضمانت مورد ارائه : $wWarranty"
                    holder.giveWarrantyLayout.visibility = View.VISIBLE
                }
                val warranty = adItem.warrantyType
                if (warranty.isNullOrEmpty() == false){
                    val mWarranty = warranty?.toTypedArray().contentToString()
                    val wWarranty = mWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text ="نوع ضمانت : $wWarranty"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }

            }
            "requests_investment" -> {
                holder.type.text = "درخواست سرمایه"
                holder.type.setTextColor(Color.parseColor("#d3b8ae"))
                holder.type.setBackgroundResource(R.drawable.border_req_invest)
                // The requested amount uses the wantAmount views and their own layout rather than
                // the shared amount views, with the same digit and label split.
                val wantAmountDisplay = adItem.amountWantDisplay
                if (wantAmountDisplay.isNullOrEmpty() == false){
                    val patternNumber = Regex("[\\[\\][^0-9]]")
                    holder.wantAmount.text = patternNumber.replace(wantAmountDisplay!!, "")
                    val patternLetter = Regex("[\\[\\][0-9][a-z][A-Z],]")
                    holder.wantAmountLabel.text = patternLetter.replace(wantAmountDisplay, "")
                    holder.wantAmount.visibility = View.VISIBLE
                    holder.wantAmountLabel.visibility = View.VISIBLE
                    holder.wantAmountLayout.visibility = View.VISIBLE

                }
                val warranty = adItem.warrantyType
                if (warranty.isNullOrEmpty() == false){
                    val mWarranty = warranty!!.toTypedArray().contentToString()
                    val wWarranty = mWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text ="ضمانت مورد ارائه : $wWarranty"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }

            }
            "requests_warranty" -> {
                holder.type.text = "درخواست ضامن"
                holder.type.setTextColor(Color.parseColor("#6abf69"))
                holder.type.setBackgroundResource(R.drawable.border_req_warranty)
                // Requested warranties reuse the warranty view with a different prefix. The bank
                // line appears only when a bank name is present.
                val warrantyRequest = adItem.warrantyTypeWant
                if (warrantyRequest.isNullOrEmpty() == false){
                    val mWarranty = warrantyRequest!!.toTypedArray().contentToString()
                    val wWarranty = mWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warranty.text ="ضمانت درخواستی : $wWarranty"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
                val bank = adItem.bank
                if (bank.isNullOrEmpty() == false){
                    holder.bank.text ="بانک عامل : ${adItem.bank}"
                    holder.bankLayout.visibility = View.VISIBLE
                }

            }

        }

        //  put click listener
        holder.itemLayout.setOnClickListener { listener.onItemClick(adItem) }


    }

    /**
     * The count comes straight from the stored list, so it matches the positions that
     * onBindViewHolder indexes.
     */
    override fun getItemCount() = ads.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        // parent is passed so the row's layout params resolve, while attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false)

        return AdViewHolder(view)
    }



    /**
     * Looks up every row view once when the holder is created, so binding only sets text and
     * visibility; each id must exist in item_layout. The click listener on itemLayout is set again
     * at every bind and captures that bind's item, so a reused holder reports the item it
     * currently shows.
     */
    class AdViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: RelativeLayout = itemView.findViewById(R.id.item_layout)
        val title: TextView = itemView.findViewById(R.id.item_title)
        val body: RelativeLayout = itemView.findViewById(R.id.rel_body)

        val amount : TextView = itemView.findViewById(R.id.txt_amount)
        val profitLayout : RelativeLayout = itemView.findViewById(R.id.rel_profit)
        val profit : TextView = itemView.findViewById(R.id.txt_profit)

        val refundLayout : RelativeLayout = itemView.findViewById(R.id.rel_refund)
        val refund : TextView = itemView.findViewById(R.id.txt_refund)

        val warrantyLayout : RelativeLayout = itemView.findViewById(R.id.rel_warranty)
        val warranty : TextView = itemView.findViewById(R.id.txt_warranty)

        val giveWarrantyLayout : RelativeLayout = itemView.findViewById(R.id.rel_give_warranty)
        val giveWarranty : TextView = itemView.findViewById(R.id.txt_give_warranty)

        val bankLayout : RelativeLayout = itemView.findViewById(R.id.rel_bank)
        val bank: TextView = itemView.findViewById(R.id.txt_bank)

        val investMinText: TextView = itemView.findViewById(R.id.txt_invest_min)
        val investMaxText : TextView = itemView.findViewById(R.id.txt_invest_max)

        val location : TextView = itemView.findViewById(R.id.item_location)
        val date: TextView = itemView.findViewById(R.id.item_date)
        val amountLabel : TextView = itemView.findViewById(R.id.lbl_amount)
        val investMinLabel: TextView = itemView.findViewById(R.id.lbl_invest_min)
        val investMaxLabel: TextView = itemView.findViewById(R.id.lbl_invest_max)

        val investMaxTitle : TextView = itemView.findViewById(R.id.title_invest_max)


        val wantAmount : TextView = itemView.findViewById(R.id.txt_want_amount)
        val wantAmountLabel: TextView = itemView.findViewById(R.id.lbl_want_amount)
        val wantAmountLayout: RelativeLayout = itemView.findViewById(R.id.rel_want_amount)


        val investMinTitle: TextView = itemView.findViewById(R.id.title_invest_min)
        val type: TextView = itemView.findViewById(R.id.item_type)
        val boostLayout: LinearLayout = itemView.findViewById(R.id.relBoost)
        val forceLayout: LinearLayout = itemView.findViewById(R.id.relForce)


    }
}
