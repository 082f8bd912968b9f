/*
 * Shows one row per TitledIcon entry, using the item_cat layout. Each row's title text, icon and
 * type key are picked from the entry's title code, t1 to t6. The type key goes to a
 * CategoryClickListener on the row, and that listener uses the adapter's context to open the
 * sub-category screen. The context field is internal so that the listener can read it.
 */
package com.garritia.garritia_app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.models.TitledIcon

class CategoryAdapter(
  context: Context,
  private val categories: List<TitledIcon>,
  fragment: Fragment
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
  internal val context: Context = context
  /**
   * The cast runs in the constructor, so a fragment that does not implement CategoryHost fails
   * here with ClassCastException.
   */
  private val host: CategoryHost = fragment as CategoryHost

  interface CategoryHost

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false)
    return CategoryViewHolder(view)
  }

  override fun getItemCount(): Int {
    return categories.size
  }

  override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
    val category: TitledIcon = categories[position]
    // If the title matches none of t1 to t6, type stays empty. The title and icon then keep
    // whatever a recycled holder showed before.
    var type = ""

    // These are separate checks, and each compares against a different code, so at most one of
    // them matches. For example, "t3" sets type "warranty" and the safe icon.
    if (category.title == "t1") {
      holder.titleView.text = "وام های فروشی و مشارکتی"
      type = "loan"
      holder.iconView.setBackgroundResource(R.drawable.ic_money_bag_56px)
    }
    if (category.title == "t2") {
      holder.titleView.text = "متقاضیان وام"
      type = "request_loan"
      holder.iconView.setBackgroundResource(R.drawable.ic_profit_56px)
    }
    if (category.title == "t3") {
      holder.titleView.text = "ضامنین"
      type = "warranty"
      holder.iconView.setBackgroundResource(R.drawable.ic_safe_56px)
    }
    if (category.title == "t4") {
      holder.titleView.text = "متقاضیان ضمانت"
      type = "requests_warranty"
      holder.iconView.setBackgroundResource(R.drawable.ic_credit_56px)
    }
    if (category.title == "t5") {
      holder.titleView.text = "سرمایه گذاران"
      type = "investor"
      holder.iconView.setBackgroundResource(R.drawable.ic_profits_56px)
    }
    if (category.title == "t6") {
      holder.titleView.text = "متقاضیان سرمایه"
      type = "requests_investment"
      holder.iconView.setBackgroundResource(R.drawable.ic_monitor_56px)
    }

    // A new listener is set on every bind and replaces the old one, so a recycled row never keeps
    // the type of the entry it showed before.
    val onItemClick = CategoryClickListener(this, type)
    holder.itemLayout.setOnClickListener(onItemClick)
  }

  /**
   * The three child views are looked up once, when the row is inflated, and then reused on every
   * bind.
   */
  class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemLayout: RelativeLayout = itemView.findViewById(R.id.relItem)
    val titleView: TextView = itemView.findViewById(R.id.txtTitle)
    val iconView: ImageView = itemView.findViewById(R.id.imgIcon)
  }
}
