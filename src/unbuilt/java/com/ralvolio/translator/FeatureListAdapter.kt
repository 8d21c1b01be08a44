/*
 * RecyclerView adapter that inflates one row per FeatureInfo, loads its icon with Glide and shows
 * its message. onCreateViewHolder wraps the row's image and text views in a WorkerProviderBinding.
 * onBindViewHolder reads the list and styling back through the holder's item reference, narrows
 * rows when there are five or more features, and applies the text color and an optional size.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

/** Renders the feature list of the subscribe page. */
class FeatureListAdapter(
    private val features: ArrayList<FeatureInfo>,
    private val textColor: Int,
    private val textSize: Int,
    private val textSizeUnit: Int
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_feature_item, parent, false)
        // id tracks the view being looked up, so the exception below names the first view that is
        // missing.
        var id = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (image != null) {
            val root = view as LinearLayout
            id = R.id.text
            val text = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (text != null) {
                val binding = WorkerProviderBinding(root, image, root, text)
                return ItemViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val f = holder
        val feature = features[position]
        val adapter: FeatureListAdapter = f.item
        // With 5 or more features each row gets the sub_dp_70 width; otherwise it gets -1, which
        // is MATCH_PARENT, so fewer rows fill the width.
        if (adapter.features.size >= 5) {
            val root = f.itemViewBinding.storeProvider as LinearLayout
            val layoutParams = root.layoutParams
            layoutParams.width = (f.itemView.context.resources.getDimension(R.dimen.sub_dp_70)).toInt()
            root.requestLayout()
        } else {
            (f.itemViewBinding.storeProvider as LinearLayout).layoutParams.width = -1
            (f.itemViewBinding.storeProvider as LinearLayout).requestLayout()
        }
        Glide.with(f.itemView.context)
            .load(feature.icon).into(f.itemViewBinding.schedulerProvider as AppCompatImageView)
        val textView = f.itemViewBinding.clockProvider as AppCompatTextView
        textView.setTextColor(adapter.textColor)
        if (adapter.textSize != -1) {
            // textSize is divided by the screen density and rounded by adding 0.5 before
            // truncation: 36 at density 3.0 gives 12.5, stored as 12. A textSize of -1 keeps the
            // layout's size.
            val pxValue = (adapter.textSize / AppContextHolder.context.resources.displayMetrics.density + 0.5f).toInt()
            textView.setTextSize(adapter.textSizeUnit, pxValue.toFloat())
        }
        textView.text = feature.msg
    }

    override fun getItemCount(): Int {
        return features.size
    }
}
