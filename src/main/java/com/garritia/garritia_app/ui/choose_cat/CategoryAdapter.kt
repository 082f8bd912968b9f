/*
 * Shows the category rows and reports which one the user taps. Each row's title ("t1" to "t6")
 * picks its icon, a type key and a list title. The shown label also depends on selectActivity:
 * "post" gives the first-person label and any other value gives the list label. Each bind stores
 * the type key and list title in holders that a fresh CategoryClickListener reads on click. That
 * listener calls the activity passed in, so the activity must implement CategorySelectListener.
 */
package com.garritia.garritia_app.ui.choose_cat

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.TitledIcon
import kotlin.jvm.internal.Ref

class CategoryAdapter(private val context: Context, private val list: List<TitledIcon>,activity: Activity,private var selectActivity: String) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(){

    /**
     * Finds the row layout, title and icon once per inflated row; the !! calls throw if item_cat
     * lacks any of these ids.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var itemLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relItem)!!
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.txtTitle)!!
        private val iconView: ImageView = itemView.findViewById<ImageView>(R.id.imgIcon)!!

        fun getIconView() : ImageView{
            return iconView
        }

        fun getItemLayout() : RelativeLayout{
            return itemLayout
        }
        fun getTitleView() : TextView{
            return titleView
        }


    }

    /**
     * The cast runs when the adapter is built, so an activity that does not implement
     * CategorySelectListener throws ClassCastException there rather than on the first tap.
     */
    val listener : CategorySelectListener = activity as CategorySelectListener

    interface CategorySelectListener {
        fun onCategorySelected(type: String,typeTitle : String)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = list[position]
        // New holders on every bind give each row's listener its own values, and setting a new
        // listener replaces the one left by an earlier position. Starting both at "" means an
        // unmatched title sends two empty strings on click, not null.
        val type = Ref.ObjectRef<String>()
        type.element=""
        val tpTitle = Ref.ObjectRef<String>()
        tpTitle.element=""
        // Only one branch can match a given title. For example, "t2" with selectActivity "post"
        // shows the first-person label and sets type "request_loan". The list title is still the
        // non-post label, because tpTitle does not depend on selectActivity.
        if (category.title == "t1") {

            if (selectActivity == "post"){
                holder.getTitleView().setText("می خواهم وام خود را بفروشم")
            }else{
                holder.getTitleView().setText("وام های فروشی")
            }
            type.element="loan"
            tpTitle.element="وام های فروشی"
            holder.getIconView().setBackgroundResource(R.drawable.ic_money_bag_56px)
        }

        if (category.title == "t2") {

            if (selectActivity == "post"){
                holder.getTitleView().setText("به دنبال خرید وام هستم")
            }else{
                holder.getTitleView().setText("متقاضیان وام")
            }
            type.element="request_loan"
            tpTitle.element="متقاضیان وام"
            holder.getIconView().setBackgroundResource(R.drawable.ic_profit_56px)
        }


        if (category.title == "t3") {

            if (selectActivity == "post"){
                holder.getTitleView().setText("توانایی ارائه ضمانت دارم")
            }else{
                holder.getTitleView().setText("ضامنین")
            }
            type.element="warranty"
            tpTitle.element="ضامنین"
            holder.getIconView().setBackgroundResource(R.drawable.ic_safe_56px)
        }


        if (category.title == "t4") {

            if (selectActivity == "post"){
                holder.getTitleView().setText("به دنبال ضامن هستم")
            }else{
                holder.getTitleView().setText("متقاضیان ضمانت")
            }
            type.element="requests_warranty"
            tpTitle.element="متقاضیان ضمانت"
            holder.getIconView().setBackgroundResource(R.drawable.ic_credit_56px)
        }


        if (category.title == "t5") {

            if (selectActivity == "post"){
                holder.getTitleView().setText("سرمایه گذار هستم")
            }else{
                holder.getTitleView().setText("سرمایه گذاران")
            }
            type.element="investor"
            tpTitle.element="سرمایه گذاران"
            holder.getIconView().setBackgroundResource(R.drawable.ic_profits_56px)
        }


        if (category.title == "t6") {

            if (selectActivity == "post"){
                holder.getTitleView().setText("متقاضی دریافت سرمایه هستم")
            }else{
                holder.getTitleView().setText("متقاضیان سرمایه")
            }
            type.element="requests_investment"
            tpTitle.element="متقاضیان سرمایه"
            holder.getIconView().setBackgroundResource(R.drawable.ic_monitor_56px)
        }



        // The listener keeps the holders rather than copies, so it passes whatever they hold when
        // the tap happens.
        holder.getItemLayout().setOnClickListener(CategoryClickListener(this,type,tpTitle))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Inflates without attaching to parent; the parent is given only so the row gets the
     * RecyclerView's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_cat, parent, false)
        return CategoryViewHolder(view)
    }


}
