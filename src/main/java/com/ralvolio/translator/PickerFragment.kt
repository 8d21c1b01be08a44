/*
 * Shows a grid of pickable media backed by MediaPickerAdapter and by selection state held in
 * MediaPickerLauncher and ImagePickerSelection. onCreate reads the config from the arguments,
 * onCreateView builds the view binding by hand, and onViewCreated wires up the adapter, the grid,
 * the selection listener and an ImageMediaLoader whose result goes to the view model. Picks come
 * back through PickerSelectionListener. It refreshes the adapter and forwards the pick to
 * mediaSelector. In single-selection mode it also calls closePicker, which passes
 * ImagePickerSelection.selectedMedia to MediaPickerLauncher.callBack and then finishes the
 * activity.
 */
package com.ralvolio.translator

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import com.media.picker.PickerConfig
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import java.lang.ref.WeakReference

class PickerFragment : Fragment() {

    /**
     * Stays null when the arguments lack "config". The adapter then gets a default PickerConfig()
     * and the grid falls back to 3 columns.
     */
    var config: PickerConfig? = null

    var mediaSelector: MediaSelectionListener? = null

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: RecyclerBinding

    var itemAdapter: MediaPickerAdapter? = null

    val viewModel: ImageFolderLoader by viewModels()

    /**
     * The callback runs before finish(). If the fragment has no activity, only the callback runs.
     */
    fun closePicker() {
        val listener = MediaPickerLauncher.callBack
        if (listener != null) {
            listener.onResult(ImagePickerSelection.selectedMedia)
        }
        val activity: Activity? = getActivity()
        if (activity != null) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()
        if (bundle != null) {
            config = bundle.getParcelable("config")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_image_media, container, false)
        val recyclerViewId = R.id.recycler_view
        // A layout without the recycler_view id fails right away, and the exception names the
        // missing resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, recyclerViewId)
        if (recyclerView == null) {
            val resourceName = rootView.resources.getResourceName(recyclerViewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val recyclerBinding =
            RecyclerBinding(rootView as ConstraintLayout, recyclerView)
        viewBinding = recyclerBinding
        return recyclerBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the launcher's selectedItems, the same collection the adapter was given in
        // onViewCreated.
        MediaPickerLauncher.selectedItems.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch { ImageListStateCollector(this@PickerFragment).collect() }
        val recyclerView = viewBinding.recyclerView
        val cfg = config
        val resolverProvider = MediaPickerLauncher.selectedItems
        val adapter = MediaPickerAdapter(cfg ?: PickerConfig(), resolverProvider)
        itemAdapter = adapter
        adapter.onSelectChangeListener = MediaSelectListener(this)
        adapter.onItemClickListener = ImageSelectedHandler(this, adapter)
        recyclerView.adapter = adapter
        val columnCount = 3
        val layManager: LinearLayoutManager =
            GridLayoutManager(recyclerView.context, config?.spanCount ?: columnCount)
        layManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layManager
        val listener = PickerSelectionListener(this)
        ImagePickerSelection.selectionListener = listener
        val context = getContext()
        // getContext() is null when the fragment is detached, and then no media loading starts.
        if (context != null) {
            val vm = viewModel
            val imageFetcher = ImageMediaLoader(context)
            imageFetcher.resultCallback = MediaFoldersLoadedCallback(vm)
            // The load runs in the loader's own scope with its exceptionHandler, not in the
            // fragment's lifecycleScope.
            imageFetcher.scope.launch(imageFetcher.exceptionHandler) { MediaFolderLoader(imageFetcher).load() }
        }
    }

    class PickerSelectionListener(fragment: PickerFragment) : MediaPickerCallback {

        /**
         * A WeakReference does not keep the fragment from being collected, so each callback checks
         * get() for null and does nothing once the fragment is gone.
         */
        private val fragmentRef: WeakReference<PickerFragment>

        init {
            fragmentRef = WeakReference<PickerFragment>(fragment)
        }

        override fun onMediaPicked(media: ImageMedia, selected: Boolean) {
            val current = fragmentRef.get()
            if (current != null) {
                val itemAdapter = current.itemAdapter
                if (itemAdapter != null) {
                    val payload = Bundle()
                    // A pick sends this flagged payload, while a reset sends a null payload.
                    payload.putBoolean("notify_select_status", true)
                    itemAdapter.notifyDataDiffChanged(payload)
                }
                val selector = current.mediaSelector
                if (selector != null) {
                    selector.onSelectionChanged(media)
                }
                // In single-selection mode the first pick closes the picker right away.
                if (current.config != null && current.config!!.isSingleSelection) {
                    current.closePicker()
                }
            }
        }

        override fun onPickerReset() {
            val current = fragmentRef.get()
            if (current != null) {
                val itemAdapter = current.itemAdapter
                if (itemAdapter != null) {
                    itemAdapter.notifyDataDiffChanged(null as Bundle?)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
