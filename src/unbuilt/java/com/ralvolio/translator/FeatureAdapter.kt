/*
 * RecyclerView adapter with one icon-and-text item per FeatureInfo. onCreateViewHolder inflates
 * the item layout and builds its binding by finding three child views, failing fast if one is
 * absent. onBindViewHolder aligns the item's content box by position, loads the icon with Glide
 * and sets the message text in the adapter's textColor.
 */
package com.ralvolio.translator

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide
import java.util.ArrayList

//vip功能适配器
class FeatureAdapter(val features: ArrayList<FeatureInfo>, val textColor: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder2
        val feature = features[position]
        val binding = itemHolder.binding
        val params = binding.contentBox.layoutParams as FrameLayout.LayoutParams
        //按位置依次靠左、居中、靠右
        when (position % 3) {
            0 -> params.gravity = Gravity.LEFT
            1 -> params.gravity = Gravity.CENTER
            2 -> params.gravity = Gravity.RIGHT
        }
        // The params are assigned back so the changed gravity is applied to the view.
        binding.contentBox.layoutParams = params
        Glide.with(itemHolder.itemView.context).load(feature.icon).into(binding.image)
        val textView = binding.text
        textView.setTextColor(itemHolder.featureAdapter.textColor)
        textView.text = feature.msg
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_vip_expire_feature_item, parent, false)
        // id always holds the view being looked up, so when a lookup fails the code falls through
        // to the throw with the id of the first missing view for its message.
        var id = R.id.content_box
        val contentBox = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (contentBox != null) {
            id = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (image != null) {
                id = R.id.text
                val text = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (text != null) {
                    val binding = LayoutVipExpireFeatureItemBinding(view as FrameLayout, contentBox, image, text)
                    return ItemViewHolder2(this, binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
