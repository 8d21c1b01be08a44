/*
 * Shows a list of ImageMedia items as zoomable PhotoView pages in a RecyclerView. Each view holder
 * wraps the inflated preview item layout in a hand-built binding. Binding a position loads that
 * item's uri into the PhotoView with Glide, scaled with fitCenter.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class ImagePreviewAdapter(
    val imageMedias: ArrayList<ImageMedia>
) : RecyclerView.Adapter<ImagePreviewAdapter.ImagePreviewViewHolder>() {

    inner class ImagePreviewViewHolder(
        val viewBinding: PhotoPreviewBinding
    ) : RecyclerView.ViewHolder(viewBinding.rootLayout)

    override fun getItemCount(): Int {
        return imageMedias.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ImagePreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_preview_item, parent, false)
        val photoViewId = R.id.photoView
        // If the inflated layout lacks the photo view, this throws with the missing id's resource
        // name, so a layout mismatch fails when the holder is created.
        val photoView = ViewBindings.findChildViewById<PhotoView>(view, photoViewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(photoViewId)
            )
        // The cast assumes the item layout's root view is a ConstraintLayout.
        val viewBinding = PhotoPreviewBinding(view as ConstraintLayout, photoView)
        return ImagePreviewViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, i: Int) {
        // Items are read by position from the shared list, so the adapter must be notified
        // whenever imageMedias changes.
        val imageMedia = imageMedias[i]
        val context = holder.itemView.context
        val mediaUri = imageMedia.uri
        val photoView = holder.viewBinding.photoView
        Glide.with(context).load(mediaUri).fitCenter()
            .into(photoView)
    }
}
