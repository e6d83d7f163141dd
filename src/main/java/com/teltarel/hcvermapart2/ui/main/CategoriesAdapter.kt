/*
 * Section headers and clickable category rows share one adapter: the view type returned for a row
 * is the layout resource id itself, and onCreateViewHolder inflates that id directly. Binding then
 * sets text, a leading icon and a click listener for Category rows, and only text for header rows.
 */
package com.teltarel.hcvermapart2.ui.main

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.Category

/**
 * Shows the Strings in categories as section headers and each Category as its icon and title. Only
 * Category rows are clickable; they are handed to itemClick.
 */
class CategoriesAdapter(val context: Context, val categories: ArrayList<Any>, val itemClick: ItemClick) : RecyclerView.Adapter<CategoriesAdapter.CategoryVH>() {

    interface ItemClick {
        fun itemClickListener(item: Any)
    }

    class CategoryVH(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) =
        if (categories[position] is Category) R.layout.item_category else R.layout.item_category_header

    /**
     * Both layouts must have a TextView as their root, or this cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryVH(LayoutInflater.from(context).inflate(viewType, parent, false) as TextView)

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryVH, position: Int) {
        val item = categories[position]
        if (item is Category) {
            holder.view.text = item.title
            // The icon resource goes on the start side only; 0 leaves the top, end and bottom
            // drawables empty.
            holder.view.setCompoundDrawablesWithIntrinsicBounds(item.itemsIcon, 0, 0, 0)
            holder.view.setOnClickListener { itemClick.itemClickListener(item) }
        } else {
            // Header rows get no listener. RecyclerView recycles holders per view type, so a
            // header holder never carries a listener from an earlier Category binding.
            holder.view.text = item.toString()
        }
    }
}
