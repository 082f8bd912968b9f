/*
 * Shows a list of bookmarked ads in a RecyclerView, one row per AdItem from the list passed in.
 * onCreateViewHolder inflates a row and BookmarkViewHolder looks up its views once, and
 * onBindViewHolder fills them for each position. Binding first hides every optional section, then
 * shows only those that the ad's typeValue branch finds data for. A tap on a row is passed on to
 * the hosting Context, which must implement OnItemClickListener.
 */
package com.garritia.garritia_app.ui.bookmark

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
 * adsModel is read by position on every bind and by size in getItemCount, so the two must agree at
 * the time the RecyclerView asks.
 */
class BookmarkAdapter(
    private val context: Context,
    private var adsModel: ArrayList<AdItem>
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder>() {

    /**
     * The cast runs when the adapter is built, so a Context that does not implement
     * OnItemClickListener throws a ClassCastException here, not on the first tap.
     */
    val listener: OnItemClickListener = context as OnItemClickListener

    /**
     * Callback that receives the AdItem of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(adItem: AdItem)
    }

    /**
     * Lint suppression for the text set by concatenation below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        holder.amountText.visibility = View.GONE
        holder.amountLabel.visibility = View.GONE
        holder.profitLayout.visibility = View.GONE
        holder.refundLayout.visibility = View.GONE
        holder.warrantyLayout.visibility = View.GONE
        holder.wantAmountLayout.visibility = View.GONE
        holder.wantAmountText.visibility = View.GONE
        holder.bankLayout.visibility = View.GONE
        holder.giveWarrantyLayout.visibility = View.GONE
        holder.investMinText.visibility = View.GONE
        holder.investMinLabel.visibility = View.GONE
        holder.investMinTitle.visibility = View.GONE
        holder.investMaxText.visibility = View.GONE
        holder.investMaxLabel.visibility = View.GONE
        holder.investMaxTitle.visibility = View.GONE

        val adItem = adsModel.get(position)

        // The !! checks only guard these lookups; a null from findViewById fails here rather than
        // later.
        holder.titleView!!.text = adItem.titleValue
        // date must be non-null and a numeric string, otherwise !! or toLong throws and the bind
        // fails.
        holder.dateText!!.text = PersianWords.formatter.format(adItem.date!!.toLong())
        holder.locationText!!.text = adItem.cityName

        // A null isForce counts as false, so the date is shown and the force marker hidden.
        if (adItem.isForce == true) {
            holder.forceLayout.visibility = View.VISIBLE
            holder.dateText.visibility = View.GONE
        } else {
            holder.forceLayout.visibility = View.GONE
            holder.dateText.visibility = View.VISIBLE
        }

        // typeValue must not be null. A value matching none of these strings sets only the title,
        // date, location and click handler, and every optional section stays hidden.
        when (adItem.typeValue!!) {
            "loan" -> {
                holder.typeText.text = "فروش وام"
                holder.typeText.setTextColor(Color.parseColor("#5eb8ff"))
                holder.typeText.setBackgroundResource(R.drawable.border_loan)

                var costValueText = adItem.costDisplay
                if (!costValueText.isNullOrEmpty()) {
                    // The first regex is a union of the brackets with every non-digit, so only
                    // digits remain. The second removes brackets, digits, ASCII letters and
                    // commas, leaving the other text. For "[1,500 X]", where X is non-Latin text,
                    // amountText gets "1500" and amountLabel gets " X" with its leading space.
                    holder.amountText.text = costValueText.replace("""[\[\][^0-9]]""".toRegex(), "")
                    holder.amountLabel.text = costValueText.replace("""[\[\][0-9][a-z][A-Z],]""".toRegex(), "")
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amountText.visibility = View.VISIBLE
                }
                val profit = adItem.profit
                if (!profit.isNullOrEmpty()) {
                    // The text is interpolated from adItem.profit, not from the local checked just
                    // above.
                    holder.profitText.text = " سود : ${adItem.profit}"
                    holder.profitLayout.visibility = View.VISIBLE
                }

                val refund = adItem.refund
                if (!refund.isNullOrEmpty()) {
                    holder.refundText!!.text = " بازپرداخت : ${adItem.refund}"
                    holder.refundLayout.visibility = View.VISIBLE
                }
            }
            "warranty" -> {
                holder.typeText.text = "ضامن"
                holder.typeText.setTextColor(Color.parseColor("#7b1fa2"))
                holder.typeText.setBackgroundResource(R.drawable.border_warranty)

                val giveWarranty = adItem.warrantyGiveTypeValue
                if (!giveWarranty.isNullOrEmpty()) {
                    // contentToString renders a list like [a, b] as "[a, b]", and the regex below
                    // strips the brackets to give "a, b".
                    val str = giveWarranty?.toTypedArray()?.contentToString()
                    val listText = str?.replace("""[\[\]]""".toRegex(), "")
                    holder.giveWarrantyText.text = "ضمانت مورد ارائه : ${listText}"
                    holder.giveWarrantyLayout.visibility = View.VISIBLE
                }
                // This branch can fill both giveWarrantyText and warrantyText, because they sit in
                // separate layouts.
                val warrantyType = adItem.warrantyType
                if (!warrantyType.isNullOrEmpty()) {
                    val str = warrantyType?.toTypedArray()?.contentToString()
                    val listText = str?.replace("""[\[\]]""".toRegex(), "")
                    holder.warrantyText.text = "نوع ضمانت : ${listText}"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
            }
            "investor" -> {
                holder.typeText.text = "سرمایه گذار"
                holder.typeText.setTextColor(Color.parseColor("#e7b9ff"))
                holder.typeText.setBackgroundResource(R.drawable.border_invest)
                val costValueText = adItem.costDisplay
                if (!costValueText.isNullOrEmpty()) {
                    holder.amountText.text = costValueText.replace("""[\[\][^0-9]]""".toRegex(), "")
                    holder.amountLabel.text = costValueText.replace("""[\[\][0-9][a-z][A-Z],]""".toRegex(), "")
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amountText.visibility = View.VISIBLE
                }
                // The minimum and maximum rows show their title only when a value exists, so an ad
                // with just one bound shows just that row.
                val minInvestValueText = adItem.minInvestDisplay
                if (!minInvestValueText.isNullOrEmpty()) {
                    holder.investMinText.text = minInvestValueText.replace("""[\[\][^0-9]]""".toRegex(), "")
                    holder.investMinLabel.text = minInvestValueText.replace("""[\[\][0-9][a-z][A-Z],]""".toRegex(), "")
                    holder.investMinText.visibility = View.VISIBLE
                    holder.investMinLabel.visibility = View.VISIBLE
                    holder.investMinTitle.visibility = View.VISIBLE
                }
                val maxInvestValueText = adItem.maxInvestDisplay
                if (!maxInvestValueText.isNullOrEmpty()) {
                    holder.investMaxText.text = maxInvestValueText.replace("""[\[\][^0-9]]""".toRegex(), "")
                    holder.investMaxLabel.text = maxInvestValueText.replace("""[\[\][0-9][a-z][A-Z],]""".toRegex(), "")
                    holder.investMaxText.visibility = View.VISIBLE
                    holder.investMaxLabel.visibility = View.VISIBLE
                    holder.investMaxTitle.visibility = View.VISIBLE
                }
            }
            "request_loan" -> {
                holder.typeText.text = "درخواست وام"
                // Same amount splitting as the loan branch, read from costDisplay.
                holder.typeText.setBackgroundResource(R.drawable.border_req_loan)
                holder.typeText.setTextColor(Color.parseColor("#f57c00"))
                val costTraText = adItem.costDisplay
                if (!costTraText.isNullOrEmpty()) {
                    holder.amountText.text = costTraText.replace("""[\[\][^0-9]]""".toRegex(), "")
                    holder.amountLabel.text = costTraText.replace("""[\[\][0-9][a-z][A-Z],]""".toRegex(), "")
                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amountText.visibility = View.VISIBLE
                }
                // Here the list comes from warrantyGiveValue, not warrantyGiveTypeValue, and it is
                // shown in the warranty row, not in the give-warranty row.
                val warranty = adItem.warrantyGiveValue
                if (!warranty.isNullOrEmpty()) {
                    val str = warranty?.toTypedArray()?.contentToString()
                    val listText = str?.replace("""[\[\]]""".toRegex(), "")
                    holder.warrantyText.text = "ضمانت مورد ارائه : ${listText}"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
            }
            "requests_investment" -> {
                holder.typeText.text = "درخواست سرمایه"
                holder.typeText.setTextColor(Color.parseColor("#d3b8ae"))
                holder.typeText.setBackgroundResource(R.drawable.border_req_invest)
                // Uses the separate want-amount views, not amountText and amountLabel, which stay
                // hidden for this type.
                val wantAmount = adItem.amountWantDisplay
                if (!wantAmount.isNullOrEmpty()) {

                    holder.wantAmountText.text = wantAmount.replace("""[\[\][^0-9]]""".toRegex(), "")
                    holder.wantAmountLabel.text = wantAmount.replace("""[\[\][0-9][a-z][A-Z],]""".toRegex(), "")
                    holder.wantAmountText.visibility = View.VISIBLE
                    holder.wantAmountLabel.visibility = View.VISIBLE
                    holder.wantAmountLayout.visibility = View.VISIBLE
                }
                // Reads warrantyType, the same field the warranty branch reads, but labels it with
                // the offered-guarantee prefix.
                val warrantyType = adItem.warrantyType
                if (!warrantyType.isNullOrEmpty()) {
                    val str = warrantyType?.toTypedArray()?.contentToString()
                    val listText = str?.replace("""[\[\]]""".toRegex(), "")
                    holder.warrantyText.text = "ضمانت مورد ارائه : ${listText}"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
            }
            "requests_warranty" -> {
                holder.typeText.text = "درخواست ضامن"
                holder.typeText.setTextColor(Color.parseColor("#6abf69"))
                holder.typeText.setBackgroundResource(R.drawable.border_req_warranty)
                // Reads warrantyTypeWant, the list of requested guarantees, which no other branch
                // uses.
                val warrantyType = adItem.warrantyTypeWant
                if (!warrantyType.isNullOrEmpty()) {
                    val str = warrantyType?.toTypedArray()?.contentToString()
                    val listText = str?.replace("""[\[\]]""".toRegex(), "")
                    holder.warrantyText.text = "ضمانت درخواستی : ${listText}"
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
                val bank = adItem.bank
                if (!bank.isNullOrEmpty()) {
                    holder.bankText.text = "بانک عامل : ${adItem.bank}"
                    holder.bankLayout.visibility = View.VISIBLE
                }
            }
        }
        val itemLayout = holder.itemLayout
        // A new listener is set on every bind and captures this adItem, so a tap reports the ad
        // now bound to the holder, not the one bound when the holder was made.
        itemLayout!!.setOnClickListener { listener.onItemClick(adItem) }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return adsModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout params from item_layout apply.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false)
        return BookmarkViewHolder(view)
    }

    /**
     * Holds every view of item_layout, found once when the holder is created, so binding does no
     * lookups.
     */
    class BookmarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared nullable, with locationText, dateText, titleView and refundText, which is why
         * onBindViewHolder reaches them with !!; the other fields are platform types used
         * directly.
         */
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.item_layout)
        val locationText: TextView? = itemView.findViewById(R.id.item_location)
        val dateText: TextView? = itemView.findViewById(R.id.item_date)
        val typeText = itemView.findViewById<TextView>(R.id.item_type)
        val titleView: TextView? = itemView.findViewById(R.id.item_title)
        val bodyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_body)
        val amountText = itemView.findViewById<TextView>(R.id.txt_amount)
        val amountLabel = itemView.findViewById<TextView>(R.id.lbl_amount)
        val profitLayout = itemView.findViewById<RelativeLayout>(R.id.rel_profit)
        val profitText = itemView.findViewById<TextView>(R.id.txt_profit)
        val refundLayout = itemView.findViewById<RelativeLayout>(R.id.rel_refund)
        val refundText: TextView? = itemView.findViewById(R.id.txt_refund)
        val warrantyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_warranty)
        val warrantyText = itemView.findViewById<TextView>(R.id.txt_warranty)
        val giveWarrantyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_give_warranty)
        val giveWarrantyText = itemView.findViewById<TextView>(R.id.txt_give_warranty)
        val bankLayout = itemView.findViewById<RelativeLayout>(R.id.rel_bank)
        val bankText = itemView.findViewById<TextView>(R.id.txt_bank)
        val wantAmountLayout = itemView.findViewById<RelativeLayout>(R.id.rel_want_amount)
        val wantAmountText = itemView.findViewById<TextView>(R.id.txt_want_amount)
        val wantAmountLabel = itemView.findViewById<TextView>(R.id.lbl_want_amount)
        val investMinText = itemView.findViewById<TextView>(R.id.txt_invest_min)
        val investMinLabel = itemView.findViewById<TextView>(R.id.lbl_invest_min)
        val investMinTitle = itemView.findViewById<TextView>(R.id.title_invest_min)
        val investMaxText = itemView.findViewById<TextView>(R.id.txt_invest_max)
        val investMaxLabel = itemView.findViewById<TextView>(R.id.lbl_invest_max)
        val investMaxTitle = itemView.findViewById<TextView>(R.id.title_invest_max)
        /**
         * boostLayout and bodyLayout are looked up but onBindViewHolder never reads them, so their
         * visibility stays as inflated or as last set elsewhere.
         */
        val boostLayout = itemView.findViewById<LinearLayout>(R.id.relBoost)
        val forceLayout = itemView.findViewById<LinearLayout>(R.id.relForce)
    }
}
