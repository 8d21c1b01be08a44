/*
 * Binds the shared selected-media list in ImagePickerSelection to a grid of image rows. Each row's
 * view holder is built only after both required child views are found. Each bind loads the image
 * with Glide, cropped to the view's size, and forwards taps on the select icon to onItemClick. Row
 * count and row content both read that same list directly, so they stay in step only while it is
 * unchanged between notify calls.
 */
package com.ralvolio.translator

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class MediaGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by the owner and called with the tapped media and its position; while it is null, taps
     * on the select icon do nothing.
     */
    @JvmField
    var onItemClick: ((ImageMedia, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.layout_select_gallery_item, viewGroup, false)
        // id tracks the lookup in progress, so the exception below names the missing child:
        // R.id.delete if the first lookup fails, R.id.image if only the second does.
        var id = R.id.delete
        val deleteView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (deleteView != null) {
            id = R.id.image
            val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
            if (imageView != null) {
                val binding = ItemMediaBinding(view as ConstraintLayout, deleteView, imageView)
                return MediaViewHolder(binding)
            }
        }
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns no other holder type.
        val mediaHolder = holder as MediaViewHolder
        // position indexes selectedMedia directly, the same list getItemCount measures.
        val media = ImagePickerSelection.selectedMedia[position]
        with(mediaHolder.binding) {
            icSelect.setVisibility(View.VISIBLE)

            // 加载图片
            // From API 29 images load by Uri. Earlier versions load by file path.
            val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Glide.with(mediaHolder.itemView.getContext())
                    .asBitmap()
                    .load(media.uri)
            } else {
                Glide.with(mediaHolder.itemView.getContext())
                    .asBitmap()
                    .load(media.path)
            }
            // Requests a bitmap at the view's current width and height, then crops it to fill.
            request
                .override(image.getWidth(), image.getHeight())
                .centerCrop()
                .into(image)

            // The media and position are captured when the row is bound and passed to onItemClick
            // on each tap.
            icSelect.setOnClickListener(View.OnClickListener { v: View? ->
                onItemClick?.invoke(
                    media,
                    position
                )
            })
        }
    }

    override fun getItemCount(): Int {
        return ImagePickerSelection.selectedMedia.size // 图片数量
    }

    inner class MediaViewHolder(val binding: ItemMediaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
