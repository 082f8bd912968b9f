/*
 * Shows a list of ads in a RecyclerView, and styles each row by the ad's type. onCreateViewHolder
 * inflates item_layout, and AdViewHolder caches that layout's child views. onBindViewHolder hides
 * every optional section and fills in the title, date and city. It then branches on typeValue to
 * set a colored type badge and reveal only the sections that type has data for. Tapping a row
 * starts DetailActivity with the item passed as an extra, while updateAds swaps the shared ad list
 * and clearAds empties it in place, each followed by RecyclerView notify calls.
 */
package com.garritia.garritia_app.adapter

import android.annotation.SuppressLint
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
import java.util.Arrays

/**
 * Holds the Context used both to inflate rows and to start the detail screen, plus the ad list by
 * reference. adsModel is a var because updateAds installs the caller's list rather than a copy, so
 * the caller and the adapter then share one ArrayList.
 */
class AdsAdapter(private  val context: Context, private var adsModel: ArrayList<AdItem>):
        RecyclerView.Adapter<AdsAdapter.AdViewHolder>() {

    /**
     * The RecyclerView is passed as parent so the row's layout params resolve. attachToRoot is
     * false because RecyclerView attaches the view itself when it places the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false)

        return AdViewHolder(view)
    }

    /**
     * Reads the current list's size on every call, so it follows whichever list updateAds last
     * installed and drops to zero right after clearAds.
     */
    override fun getItemCount(): Int {
        return adsModel.size;
    }

    /**
     * Binding runs in a fixed order: hide every optional section, fill the fields all types share,
     * branch on typeValue to reveal what that type has, then attach the click handler. The
     * SetTextI18n suppression covers the literal Persian strings set below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {

        // Holders are recycled across positions, so every optional section is hidden first.
        // Without this, a row reused from a loan ad would still show that ad's profit and refund
        // lines when bound to an investor ad.
        holder.amountLabel.visibility = View.GONE;
        holder.amountText.visibility = View.GONE;
        holder.profitLayout.visibility = View.GONE;
        holder.refundLayout.visibility = View.GONE;
        holder.wantAmountLayout.visibility = View.GONE;
        holder.wantAmountText.visibility = View.GONE;
        holder.warrantyLayout.visibility = View.GONE;
        holder.giveWarrantyLayout.visibility = View.GONE;
        holder.bankLayout.visibility = View.GONE;
        holder.investMaxLabel.visibility = View.GONE;
        holder.investMinLabel.visibility = View.GONE;
        holder.investMinText.visibility = View.GONE;
        holder.investMaxText.visibility = View.GONE;
        holder.titleInvestMax.visibility = View.GONE;
        holder.titleInvestMin.visibility = View.GONE;

        // position comes from RecyclerView within 0 until getItemCount(), so the index stays in
        // range as long as the list only changes alongside a matching notify call.
        val item = adsModel[position]

        holder.titleText!!.text = item.titleValue;
        // Both !! here throw if the value is null, so every item must carry a date. The date is
        // converted to Long before PersianWords.formatter formats it.
        holder.dateText!!.text = PersianWords.formatter.format(item.date!!.toLong());
        holder.locationText!!.text = item.cityName;

        // Comparing with true treats a null isForce as false. Both branches set both views because
        // the recycled holder may carry the opposite state from its last item.
        if (item.isForce == true){
            holder.forceLayout.visibility = View.VISIBLE
            holder.dateText.visibility = View.GONE;
        }else{
            holder.forceLayout.visibility = View.GONE
            holder.dateText.visibility = View.VISIBLE;
        }

        // typeValue must be non-null or the !! throws. Each branch sets the badge text, color and
        // background, then reveals a section only when its field is non-null and non-empty.
        when(item.typeValue!!){

            "requests_investment" -> {

                holder.typeText.text = "درخواست سرمایه"
                holder.typeText.setTextColor(Color.parseColor("#d3b8ae"))
                holder.typeText.setBackgroundResource(R.drawable.border_req_invest)

                val maxAmount = item.amountWantText?.length
                if (!item.amountWantDisplay.isNullOrEmpty()){
                    // digits only
                    var text1 = item.amountWantDisplay!!
                    // The pattern is a character class that joins the two brackets with a nested
                    // class of non-digits. It therefore strips everything except ASCII 0-9, commas
                    // included, so "25,000,000 تومان" becomes "25000000".
                    text1 =  text1.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.wantAmountText.text = text1

                    // unit text without digits, latin letters and commas
                    var text2 = item.amountWantDisplay!!
                    // This class removes brackets, ASCII digits, Latin letters and commas, but
                    // keeps spaces and other scripts. So "25,000,000 تومان" becomes " تومان" with
                    // its leading space, and the number and its unit land in separate views.
                    text2 =  text2.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.wantAmountLabel.text = text2

                    holder.wantAmountText.visibility = View.VISIBLE
                    holder.wantAmountLabel.visibility = View.VISIBLE

                    holder.wantAmountLayout.visibility = View.VISIBLE
                }

                if (!item.warrantyType.isNullOrEmpty()){
                    // Arrays.toString renders the list as "[a, b]", and the replace drops the
                    // brackets, leaving "a, b" after the label. The isNullOrEmpty check keeps an
                    // empty list from printing the label alone.
                    val textWarranty = Arrays.toString(item.warrantyType!!.toTypedArray())
                    holder.warrantyText.text = "ضمانت مورد ارائه : "+ textWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warrantyLayout.visibility = View.VISIBLE
                }

            }

            "requests_warranty" -> {

                holder.typeText.text = "درخواست ضامن"
                holder.typeText.setTextColor(Color.parseColor("#6abf69"))
                holder.typeText.setBackgroundResource(R.drawable.border_req_warranty)

                if (!item.warrantyTypeWant.isNullOrEmpty()){
                    val textWarranty = Arrays.toString(item.warrantyTypeWant!!.toTypedArray())
                    holder.warrantyText.text = "ضمانت درخواستی : "+textWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warrantyLayout.visibility = View.VISIBLE
                }

                // Only warranty requests show a bank. In every other type, bankLayout stays hidden
                // from the reset at the top.
                if (!item.bank.isNullOrEmpty()){
                    holder.bankText.text = "بانک عامل : "+ item.bank
                    holder.bankLayout.visibility = View.VISIBLE
                }

            }

            "loan" -> {

                holder.typeText.text = "فروش وام"
                holder.typeText.setTextColor(Color.parseColor("#5eb8ff"))
                holder.typeText.setBackgroundResource(R.drawable.border_loan)

                val amount = item.costValue?.length
                // Same digit/unit split as in the investment-request branch, applied to
                // costDisplay. Unlike wantAmountText, these amount views are revealed directly,
                // without a wrapping layout being toggled.
                if (!item.costDisplay.isNullOrEmpty()){
                    // digits only
                    var text1 = item.costDisplay!!
                    text1 =  text1.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.amountText.text = text1

                    // unit text without digits, latin letters and commas
                    var text2 = item.costDisplay!!
                    text2 =  text2.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.amountLabel.text = text2

                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amountText.visibility  = View.VISIBLE



                }


                // Profit and refund appear only for loan ads. profitValue and refundValue are
                // shown as given, with no digit splitting.
                if (!item.profitValue.isNullOrEmpty()){
                    holder.profitText.text = " سود : "+ item.profitValue
                    holder.profitLayout.visibility = View.VISIBLE
                }

                if (!item.refundValue.isNullOrEmpty()){
                    holder.refundText!!.text = " بازپرداخت : "+item.refundValue
                    holder.refundLayout.visibility = View.VISIBLE
                }

            }

            "investor" -> {
                holder.typeText.text = "سرمایه گذار"
                holder.typeText.setTextColor(Color.parseColor("#e7b9ff"))
                holder.typeText.setBackgroundResource(R.drawable.border_invest)

                // An investor ad can fill up to three amount pairs: the total from costDisplay,
                // plus the min and max from their own fields. Each pair is split into digits and
                // unit the same way.
                if (!item.costDisplay.isNullOrEmpty()){
                    // digits only
                    var text1 = item.costDisplay!!
                    text1 =  text1.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.amountText.text = text1

                    // unit text without digits, latin letters and commas
                    var text2 = item.costDisplay!!
                    text2 =  text2.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.amountLabel.text = text2

                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amountText.visibility  = View.VISIBLE
                }

                if (!item.minInvestDisplay.isNullOrEmpty()){
                    var text1 = item.minInvestDisplay!!
                    text1 =  text1.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.investMinText.text = text1

                    var text2 = item.minInvestDisplay!!
                    text2 =  text2.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.investMinLabel.text = text2

                    holder.investMinText.visibility = View.VISIBLE
                    holder.investMinLabel.visibility = View.VISIBLE

                    // The min title is revealed together with its value pair, so the title never
                    // shows without a value. The max block below does the same with
                    // titleInvestMax.
                    holder.titleInvestMin.visibility = View.VISIBLE
                }

                if (!item.maxInvestDisplay.isNullOrEmpty()){
                    var text1 = item.maxInvestDisplay!!
                    text1 =  text1.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.investMaxText.text = text1

                    var text2 = item.maxInvestDisplay!!
                    text2 =  text2.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.investMaxLabel.text = text2

                    holder.investMaxText.visibility = View.VISIBLE
                    holder.investMaxLabel.visibility = View.VISIBLE

                    holder.titleInvestMax.visibility = View.VISIBLE
                }
            }

            "request_loan" -> {
                holder.typeText.text = "درخواست وام"
                      holder.typeText.setBackgroundResource(R.drawable.border_req_loan)
                      holder.typeText.setTextColor(Color.parseColor("#f57c00"))

                val maxAmount = item.costValue?.length
                // Loan requests reuse the amount views that loans and investors also write. Only
                // the branch picked by typeValue decides what those views show for a given row.
                if (!item.costDisplay.isNullOrEmpty()){
                    // digits only
                    var text1 = item.costDisplay!!
                    text1 =  text1.replace("[\\[\\][^0-9]]".toRegex(), "")
                    holder.amountText.text = text1

                    // unit text without digits, latin letters and commas
                    var text2 = item.costDisplay!!
                    text2 =  text2.replace("[\\[\\][0-9][a-z][A-Z],]".toRegex(), "")
                    holder.amountLabel.text = text2

                    holder.amountLabel.visibility = View.VISIBLE
                    holder.amountText.visibility  = View.VISIBLE
                }



                // warrantyGiveValue goes into warrantyText, the same view that other branches fill
                // from different lists, each with its own Persian prefix.
                if (!item.warrantyGiveValue.isNullOrEmpty()){
                    val textWarranty = Arrays.toString(item.warrantyGiveValue!!.toTypedArray())
                    holder.warrantyText.text = "ضمانت مورد ارائه : "+ textWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warrantyLayout.visibility = View.VISIBLE
                }
            }

            "warranty" ->{
                holder.typeText.text = "ضامن"
                holder.typeText.setTextColor(Color.parseColor("#7b1fa2"))
                holder.typeText.setBackgroundResource(R.drawable.border_warranty)

                // A warranty ad can show two lists at once, each in its own layout. What is given
                // goes in giveWarrantyText, and the warranty type goes in warrantyText.
                if (!item.warrantyGiveTypeValue.isNullOrEmpty()){
                    val textWarranty = Arrays.toString(item.warrantyGiveTypeValue!!.toTypedArray())
                    holder.giveWarrantyText.text = "ضمانت مورد ارائه : "+ textWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.giveWarrantyLayout.visibility = View.VISIBLE
                }

                if (!item.warrantyType.isNullOrEmpty()){
                    val textWarranty = Arrays.toString(item.warrantyType!!.toTypedArray())
                    holder.warrantyText.text = "نوع ضمانت : "+ textWarranty.replace("[\\[\\]]".toRegex(), "")
                    holder.warrantyLayout.visibility = View.VISIBLE
                }

            }

        }

        // The listener is replaced on every bind and captures this bind's item. A recycled row
        // therefore opens the ad it currently shows, not the one it showed before.
        holder.itemLayout!!.setOnClickListener {

            val intent = createDetailIntent(context, item)

            context.startActivity(intent)

        }

    }


    /**
     * Looks up every child view once, when the holder is created, so binding only sets text and
     * visibility. findViewById returns null for an id missing from the inflated layout, and the !!
     * uses in onBindViewHolder would then throw.
     */
    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var itemLayout = itemView.findViewById<RelativeLayout>(R.id.item_layout)

        val titleText = itemView.findViewById<TextView>(R.id.item_title)

        val bodyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_body)

        val amountText = itemView.findViewById<TextView>(R.id.txt_amount)

        val profitLayout = itemView.findViewById<RelativeLayout>(R.id.rel_profit)
        val profitText = itemView.findViewById<TextView>(R.id.txt_profit)

        val refundLayout = itemView.findViewById<RelativeLayout>(R.id.rel_refund)
        val refundText = itemView.findViewById<TextView>(R.id.txt_refund)

        val warrantyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_warranty)
        val warrantyText = itemView.findViewById<TextView>(R.id.txt_warranty)

        val giveWarrantyLayout = itemView.findViewById<RelativeLayout>(R.id.rel_give_warranty)
        val giveWarrantyText = itemView.findViewById<TextView>(R.id.txt_give_warranty)

        val bankLayout = itemView.findViewById<RelativeLayout>(R.id.rel_bank)
        val bankText = itemView.findViewById<TextView>(R.id.txt_bank)


        val investMinText = itemView.findViewById<TextView>(R.id.txt_invest_min)
        val investMaxText = itemView.findViewById<TextView>(R.id.txt_invest_max)

        val locationText = itemView.findViewById<TextView>(R.id.item_location)

        val dateText = itemView.findViewById<TextView>(R.id.item_date)

        val amountLabel = itemView.findViewById<TextView>(R.id.lbl_amount)
        val investMinLabel = itemView.findViewById<TextView>(R.id.lbl_invest_min)
        val investMaxLabel = itemView.findViewById<TextView>(R.id.lbl_invest_max)
        val titleInvestMax = itemView.findViewById<TextView>(R.id.title_invest_max)

        val wantAmountText = itemView.findViewById<TextView>(R.id.txt_want_amount)
        val wantAmountLabel = itemView.findViewById<TextView>(R.id.lbl_want_amount)
        val wantAmountLayout = itemView.findViewById<RelativeLayout>(R.id.rel_want_amount)
        val titleInvestMin = itemView.findViewById<TextView>(R.id.title_invest_min)

        val typeText = itemView.findViewById<TextView>(R.id.item_type)

        val boostLayout = itemView.findViewById<LinearLayout>(R.id.relBoost)
        val forceLayout = itemView.findViewById<LinearLayout>(R.id.relForce)

    }

    /**
     * putExtra with an AdItem resolves only because AdItem is Parcelable or Serializable. A
     * receiver must read the extra under the same "item" key.
     */
    fun createDetailIntent(context: Context, item: AdItem): Intent {
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("item", item)
        return intent
    }

    /**
     * The list reference is replaced, not copied, and notifyDataSetChanged makes every row rebind.
     * The range call then covers the positions past the old end: going from 10 to 25 items gives
     * start 10 and count 15.
     */
    fun updateAds(listItems: ArrayList<AdItem>){
        val oldIndex =  adsModel.size
        adsModel = listItems
        val index =  adsModel.size
        notifyDataSetChanged()
        notifyItemRangeChanged(oldIndex , index - oldIndex)
    }

    /**
     * Clears the list object in place, which is the same ArrayList the caller last handed in. The
     * size is read first because it is 0 after clear(), so 8 items yield notifyItemRangeRemoved(0,
     * 8).
     */
    fun clearAds(){
        val size = adsModel.size
        adsModel.clear()
        notifyItemRangeRemoved(0,size)
    }

}
