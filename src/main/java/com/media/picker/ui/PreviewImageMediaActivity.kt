/*
 * Shows a paged preview of image media taken from the static companion list medias. That list must
 * already hold the items when onCreate runs, because medias[position] is read there. The start
 * index and the selection limit come from intent extras. The activity reuses a restored
 * PreviewImageFragment or creates one whose shared mediaList is refilled from medias. It then sets
 * the counter visibility and the selected mark for the starting item.
 */
package com.media.picker.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.widget.StatusBar
import com.ralvolio.translator.ActionClickListener2
import com.ralvolio.translator.ImagePickerSelection
import com.ralvolio.translator.ItemLayoutBinding3
import com.ralvolio.translator.PreviewImageFragment
import com.ralvolio.translator.PreviewPageIndicatorListener

/**
 * 图片预览
 */
class PreviewImageMediaActivity : AppCompatActivity() {

  /**
   * Read from the intent on first access; defaults to 20 when the extra is absent.
   */
  val limitCount: Int by lazy {
    intent.getIntExtra("limit_count", 20)
  }
  /**
   * Taken from the "position" extra in onCreate, defaulting to 0. It must be a valid index into
   * medias, or the lookup at the selection mark throws.
   */
  var position: Int = 0

  var previewFragment: PreviewImageFragment? = null
  lateinit var binding: ItemLayoutBinding3

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // transparent status bar with dark icons, content drawn behind it
    window.apply { 
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      statusBarColor = Color.TRANSPARENT
    }
    val rootView = layoutInflater.inflate(R.layout.activity_preview_image_media, null, false)
    // id of the first required view that is missing from the layout
    var missingId = R.id.back
    binding = run bind@{
      val back = ViewBindings.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
      missingId = R.id.checkbox
      val checkbox = ViewBindings.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
      missingId = R.id.fragment_container
      ViewBindings.findChildViewById<FragmentContainerView>(rootView, missingId) ?: return@bind null
      missingId = R.id.index
      val index = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind null
      missingId = R.id.maskTop
      ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind null
      missingId = R.id.status_bar
      ViewBindings.findChildViewById<StatusBar>(rootView, missingId) ?: return@bind null
      // The root must be a ConstraintLayout; the container, mask and status bar are checked only
      // for presence.
      ItemLayoutBinding3(rootView as ConstraintLayout, back, checkbox, index)
    } ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    setContentView(binding.root)
    position = intent.getIntExtra("position", 0)
    val restoredFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? PreviewImageFragment
    if (restoredFragment != null) {
      // A restored fragment is given a listener bound to this new activity instance.
      restoredFragment.pageSelectedListener = PreviewPageIndicatorListener(this, restoredFragment)
      previewFragment = restoredFragment
    }
    if (previewFragment == null) {
      val fragment = PreviewImageFragment()
      // Clearing first keeps items from an earlier preview from mixing into this one.
      PreviewImageFragment.mediaList.clear()
      PreviewImageFragment.mediaList.addAll(medias)
      fragment.pageSelectedListener = PreviewPageIndicatorListener(this, fragment)
      previewFragment = fragment
    }
    // Only a newly created fragment is added, since a restored one is already in the container;
    // the !! holds because one of the branches above has assigned previewFragment.
    if (restoredFragment == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, previewFragment!!).commit()
    // The counter appears only when there is more than one item to page through.
    binding.titleView.visibility = if (medias.size > 1) View.VISIBLE else View.GONE
    // The mark reflects whether the shared selection already contains the starting item, compared
    // with equals.
    binding.closeButton.isSelected = ImagePickerSelection.selectedMedia.contains(medias[position])
    binding.iconView.setOnClickListener { finish() }
    // Each tap selects or unselects the shown item within limitCount.
    binding.closeButton.setOnClickListener(ActionClickListener2(this, 4))
  }

  companion object {
    /**
     * Static, so it outlives any single activity and is shared across the process until it is
     * changed again.
     */
    val medias: ArrayList<ImageMedia> = arrayListOf()
  }
}
