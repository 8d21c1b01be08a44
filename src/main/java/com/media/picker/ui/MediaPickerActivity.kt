/*
 * Sets up the media picker screen by binding the inflated layout by hand, reusing or creating the
 * PickerFragment in its container, and wiring the horizontal grid strip and toolbar clicks. On a
 * fresh start it clears the shared selection and notifies the selection listener before adding the
 * fragment. On recreation the restored fragment gets new callbacks bound to this activity. The
 * folder popup is built lazily on its first use in a click handler, and it takes the folders from
 * the fragment's view model at that moment.
 */
package com.media.picker.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.media.picker.R
import com.media.picker.widget.StatusBar
import com.ralvolio.translator.DividerItemDecoration
import com.ralvolio.translator.ImagePickerSelection
import com.ralvolio.translator.ItemListBinding
import com.ralvolio.translator.MediaFolderPopupWindow
import com.ralvolio.translator.MediaGridAdapter
import com.ralvolio.translator.MediaPickerCallbacks
import com.ralvolio.translator.MediaSelectAction
import com.ralvolio.translator.PickerFragment
import com.ralvolio.translator.PopupDismissListener

/**
 * 媒体选择
 */
class MediaPickerActivity : AppCompatActivity() {

  /**
   * Built once on first access, so folders is read only then; if pickerFragment is still null, the
   * popup gets null folders.
   */
  val folderPopup: MediaFolderPopupWindow by lazy {
    MediaFolderPopupWindow(this).apply {
      setOnDismissListener(PopupDismissListener(this@MediaPickerActivity, 0))
      folders = pickerFragment?.viewModel?.folders
      onFolderSelected = FolderSelectHandler(this@MediaPickerActivity)
    }
  }

  /**
   * Assigned in onCreate, either the restored fragment or a new one; FolderSelectHandler reaches
   * the view model through it.
   */
  var pickerFragment: PickerFragment? = null
  /**
   * Both are lateinit and set in onCreate; touching them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var adapter: MediaGridAdapter
  lateinit var binding: ItemListBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // transparent status bar with dark icons, content drawn behind it
    window.apply {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      statusBarColor = Color.TRANSPARENT
    }
    val rootView = layoutInflater.inflate(R.layout.activity_media_picker, null, false)
    // id of the first required view that is missing from the layout
    var missingId = R.id.bottom_view
    // Each id is stored in missingId before its lookup, so when the block returns null the thrown
    // message names exactly the view that failed. For example, a layout without iv_back stops
    // there with missingId still set to R.id.iv_back. Some views are checked only for presence and
    // are not kept in the binding.
    binding = run bind@{
      val bottomView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bind null
      missingId = R.id.confirm
      val confirm = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind null
      missingId = R.id.fragment_container
      ViewBindings.findChildViewById<FragmentContainerView>(rootView, missingId) ?: return@bind null
      missingId = R.id.iv_arrow
      val ivArrow = ViewBindings.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
      missingId = R.id.iv_back
      val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
      missingId = R.id.select_list
      val selectList = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: return@bind null
      missingId = R.id.status_bar
      ViewBindings.findChildViewById<StatusBar>(rootView, missingId) ?: return@bind null
      missingId = R.id.title
      val titleText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind null
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
      missingId = R.id.tv_hint
      ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind null
      missingId = R.id.tv_hint_limit
      ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind null
      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      ItemListBinding(rootView as ConstraintLayout, bottomView, confirm, ivArrow, ivBack, selectList, titleText, toolbar)
    } ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    setContentView(binding.root)
    // After recreation the FragmentManager has already restored the fragment into the container,
    // so only a first launch reaches the creation branch.
    pickerFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? PickerFragment
    if (pickerFragment == null) {
      val extras = intent.extras
      val fragment = PickerFragment()
      // The selection is cleared only when no fragment exists, so a recreated screen keeps what
      // was already picked.
      ImagePickerSelection.selectedMedia.clear()
      ImagePickerSelection.selectionListener?.onPickerReset()
      if (extras != null) {
        fragment.arguments = extras
      }
      pickerFragment = fragment
      // The callbacks are set before the transaction is committed; commit runs asynchronously, so
      // the fragment is attached later.
      fragment.mediaSelector = MediaPickerCallbacks(this, fragment)
      supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    } else {
      // The restored fragment is given callbacks that refer to this new activity instance.
      pickerFragment?.let { it.mediaSelector = MediaPickerCallbacks(this, it) }
    }
    adapter = MediaGridAdapter().apply {
      onItemClick = MediaSelectAction
    }
    val layoutManager = LinearLayoutManager(this).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }
    // Orientation 0 is the horizontal value, matching the layout manager above.
    val itemDecoration = DividerItemDecoration(DividerItemDecoration.Builder(this).apply {
      orientation = 0
      divider = ColorDrawable(Color.TRANSPARENT)
      // 2dp becomes pixels by screen density and is truncated, e.g. density 2.75 gives 5.5, stored
      // as 5.
      dividerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
    })
    binding.recyclerView.apply {
      setLayoutManager(layoutManager)
      addItemDecoration(itemDecoration)
      // The qualifier is needed because inside apply a bare adapter means the RecyclerView's own
      // property.
      adapter = this@MediaPickerActivity.adapter
    }
    binding.actionIconView.setOnClickListener { finish() }
    // The title opens the folder list under the toolbar and turns its arrow; the confirm button
    // hands the selection back.
    binding.emptyTextView.setOnClickListener {
      // The popup's list is refreshed on every open so it reflects the current folders before it
      // is shown below footerLayout.
      folderPopup.binding.recyclerView.adapter?.notifyDataSetChanged()
      folderPopup.showAsDropDown(binding.footerLayout)
      binding.iconView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_ratete_in_180))
    }
    binding.titleView.setOnClickListener { pickerFragment?.closePicker() }
    // An empty listener still makes the view clickable, so taps on it are consumed and do not
    // reach views beneath.
    binding.contentLayout.setOnClickListener {}
  }

  companion object
}
