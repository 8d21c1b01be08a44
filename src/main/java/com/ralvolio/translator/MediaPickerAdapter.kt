/*
 * A RecyclerView adapter over mediaList. Each cell loads its image with Glide and shows a select
 * icon whose state comes from ImagePickerSelection.selectedMedia. Holders are added to
 * boundHolders when bound and removed when recycled. The notifyDataDiffChanged overloads use that
 * set to refresh select icons in place from a Bundle flag, without a full rebind. Clicks on the
 * cell and on the icon go to listener objects that receive this adapter.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.media.picker.PickerConfig
import com.media.picker.bean.ImageMedia

class MediaPickerAdapter(val mConfig: PickerConfig, mInterceptors: ArrayList<ImageInterceptor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onBindViewHolder and the diff methods read items from this list by position, and
     * getItemCount returns its size.
     */
    val mediaList: ArrayList<ImageMedia> = arrayListOf()

    val interceptors = mInterceptors

    var onItemClickListener: ((ImageMedia, Int) -> Unit)? = null

    var onSelectChangeListener: ((ImageMedia, Boolean, Int) -> Unit)? = null

    /**
     * The holders currently bound to an item, so diff refreshes can reach visible cells directly;
     * a HashSet keeps a holder that is rebound many times as one entry.
     */
    private val boundHolders = HashSet<MediaViewHolder>()

    /**
     * Refreshes only the bound holder now at diffIndex, and does nothing if none sits there. For
     * example, diffIndex 4 with notify_select_status true updates only the select icon of the cell
     * at position 4.
     */
    fun notifyDataDiffChanged(diffIndex: Int, diffBundle: Bundle?) {
        boundHolders.forEach {
            if (it.bindingAdapterPosition == diffIndex) {
                notifyDataDiffChanged(it, it.bindingAdapterPosition, diffBundle)
            }
        }
    }

    /**
     * Applies the bundle to every bound holder that still has a position. Holders reporting
     * NO_POSITION, such as ones removed but not yet laid out again, are skipped.
     */
    fun notifyDataDiffChanged(diffBundle: Bundle?) {
        boundHolders.forEach {
            if (it.bindingAdapterPosition == RecyclerView.NO_POSITION)
                return@forEach
            notifyDataDiffChanged(it, it.bindingAdapterPosition, diffBundle)
        }
    }

    fun notifyDataDiffChanged(
        mediaViewHolder: MediaViewHolder,
        position: Int,
        diffBundle: Bundle?
    ) {
        // Work happens only for a non-null bundle with notify_select_status true. Then bindMedia
        // resets the select icon from the current selection, and the image and listeners are left
        // alone.
        if (diffBundle != null && diffBundle.getBoolean("notify_select_status", false)) {
            mediaViewHolder.bindMedia(mediaList[position])
        }
    }

    inner class MediaViewHolder(val viewBinding: ItemMediaBinding) :
        RecyclerView.ViewHolder(viewBinding.rootView) {

        fun bindMedia(imageMedia: ImageMedia) {
            // The select icon is hidden in single-selection mode and shown otherwise.
            viewBinding.icSelect.visibility =
                if (!mConfig.isSingleSelection) View.VISIBLE else View.GONE
            // Selection lives outside the adapter, and the lookup depends on how ImageMedia
            // defines equality.
            val isSelected = ImagePickerSelection.selectedMedia.contains(imageMedia)
            viewBinding.icSelect.isSelected = isSelected
        }


    }

    /**
     * Builds the binding by hand: it looks up ic_select and then image in the inflated layout, and
     * throws with the resource name of whichever is missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.media.picker.R.layout.layout_image_media_item, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = com.media.picker.R.id.ic_select
        val icSelect = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (icSelect != null) {
            // Reassigned before each lookup, so the exception below names the view that was not
            // found.
            missingId = com.media.picker.R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (image != null) {
                // The cast requires the root of the item layout to be a ConstraintLayout.
                val binding = ItemMediaBinding(view as ConstraintLayout, icSelect, image)
                return MediaViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        holder as MediaViewHolder
        // Registered so later diff refreshes can reach this holder.
        boundHolders.add(holder)
        val media = mediaList[position]
        holder.bindMedia(media)

        Glide.with(holder.itemView.context)
            .load(media.uri)
            .apply(RequestOptions().centerCrop())
            .into(holder.viewBinding.image)
        // Both listeners are replaced on every bind and capture this position and media. The
        // select icon's listener also gets the holder.
        holder.itemView.setOnClickListener(ImageMediaClickListener(this, media, position))
        holder.viewBinding.icSelect.setOnClickListener(
            MediaClickListener(
                media,
                this,
                position,
                holder
            )
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder as MediaViewHolder
        // Removing the holder keeps diff refreshes from touching a cell that no longer shows an
        // item.
        boundHolders.remove(holder)
    }
}
