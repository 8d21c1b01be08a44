/*
 * Fills a RecyclerView with VIP features. Each row wraps its icon and text views in a
 * VipFeatureBinding, then shows the item's string and loads its icon with Glide.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.VipFeatureBean

class VipFeatureAdapter(private val items: List<VipFeatureBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sub_page_vip_feature_layout, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131296872
        run {
            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131296872) ?: return@run
            missingId = 2131296873
            val text = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131296873) ?: return@run
            // The row root must be a ConstraintLayout, or this cast throws.
            val binding = VipFeatureBinding(view as ConstraintLayout, icon, text)
            return BindingViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds, and it smart-casts
        // holder for the binding access below.
        holder as BindingViewHolder
        val item = items[position]
        holder.binding.apply {
            // item.info is a string resource id, resolved with the row's context.
            text.text = root.context.getString(item.info)
            // Glide ties the request to the row's context; loading into a recycled icon view
            // replaces the request for that view's earlier item.
            Glide.with(holder.itemView.context)
                .load(item.icon)
                .into(icon)

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
