/*
 * Shows the picker's media folders as a full-width, focusable popup list, with one row per entry
 * of folders showing a Glide-loaded cover, a name and an item count. The init block builds the
 * view binding by hand, sizes the window and attaches a vertical list with a grey divider. The
 * inner adapter reads folders on every count and every bind, so the caller sets that list before
 * the rows are laid out. Tapping a row hands the popup, the bound list and the row position to
 * FolderClickListener.
 */
package com.ralvolio.translator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.media.picker.R
import com.media.picker.bean.MediaFolder
import com.media.picker.ui.MediaPickerActivity

class MediaFolderPopupWindow(context: MediaPickerActivity) : PopupWindow(context) {

    /**
     * Folders shown as rows; null gives an empty list.
     */
    @JvmField
    var folders: List<MediaFolder>? = null
    /**
     * Callback slot, set by the caller, that takes a chosen folder.
     */
    @JvmField
    var onFolderSelected: ((MediaFolder) -> Unit)? = null
    @JvmField
    val binding: LayoutMediaFolderPopupWindowBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_media_folder_popup_window, null, false)
        // Each required child is looked up by id, and a missing one throws with its resource name,
        // so a layout mismatch fails as soon as the popup is built.
        val container = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.container))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view))
        val rootLayout = root as FrameLayout
        binding = LayoutMediaFolderPopupWindowBinding(rootLayout, container, recyclerView)
        contentView = rootLayout
        // The window is full width and as tall as its content, with a transparent background.
        // isFocusable lets the popup take focus, so keys such as back reach it first.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true

        val adapter = FolderAdapter()
        recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        if (recyclerView.itemDecorationCount > 0) {
            for (i in 0 until recyclerView.itemDecorationCount) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        // Rows are separated by a divider drawn in the line_grey_E6 colour.
        val builder = DividerItemDecoration.Builder(recyclerView.context)
        builder.divider = ColorDrawable(builder.context.getColor(R.color.line_grey_E6))
        recyclerView.addItemDecoration(DividerItemDecoration(builder))
        binding.contentLayout.setOnClickListener(ClickDispatchListener(this, 3))
    }

    inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return folders?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_media_folder_item, parent, false)
            // missingId follows the id being checked, so the exception below names the first view
            // that was not found. iv_arrow is only checked for presence and is not kept in the
            // binding.
            var missingId = R.id.count
            val countView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (countView != null) {
                missingId = R.id.iv_arrow
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                    missingId = R.id.name
                    val nameView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (nameView != null) {
                        missingId = R.id.thumbnail
                        val thumbnailView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (thumbnailView != null) {
                            val binding = TranslationItemBinding(view as ConstraintLayout, countView, nameView, thumbnailView)
                            return FolderViewHolder(binding)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as FolderViewHolder
            val list = folders
            // With folders null, the row is left unbound and gets no click listener.
            if (list != null) {
                val folder = list[position]
                val bind = vh.binding
                Glide.with(vh.itemView.context).load(folder.cover).centerCrop().into(bind.icon)
                bind.titleText.text = folder.name
                // The count text comes from a format string filled with the folder's count.
                val count = holder.itemView.context.resources.getString(
                    R.string.mp_string_media_count,
                    folder.count
                )
                bind.subtitleText.text = count
                // Each bind makes a new listener that captures the list and position from that
                // bind.
                holder.itemView.setOnClickListener(FolderClickListener(this@MediaFolderPopupWindow, list, position))
            }
        }
    }

    /**
     * Holder that keeps the row binding, whose root view becomes the item view.
     */
    class FolderViewHolder(@JvmField val binding: TranslationItemBinding) : RecyclerView.ViewHolder(binding.rootView)
}
