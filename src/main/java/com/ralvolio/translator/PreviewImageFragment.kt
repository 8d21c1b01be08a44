package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class PreviewImageFragment : Fragment() {
    var position = 0
    lateinit var viewBinding: PagerBinding
    var pagerAdapter: ImagePreviewAdapter? = null
    /**
     * Snapshot of mediaList taken in onCreate; the pager does not read it.
     */
    val localMediaList = ArrayList<ImageMedia>()
    var pageSelectedListener: ((ImageMedia, Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localMediaList.clear()
        localMediaList.addAll(mediaList)
        arguments?.let {
            position = it.getInt("position", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_preview_image_media, container, false)
        val pagerId = R.id.view_pager2
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, pagerId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(pagerId)
            )
        // The cast needs the layout root to be a ConstraintLayout; a missing view_pager2 child
        // already failed above with the NullPointerException.
        viewBinding = PagerBinding(view as ConstraintLayout, pager)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An adapter that already exists is kept when the view is recreated, so it is built only
        // once per fragment instance.
        if (pagerAdapter == null) {
            pagerAdapter = ImagePreviewAdapter(mediaList)
        }
        viewBinding.viewPager.apply {
            offscreenPageLimit = 3
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@PreviewImageFragment.position = position
                    // The pager index is used to look up mediaList, so the list must still hold an
                    // item at that index.
                    pageSelectedListener?.invoke(mediaList[position], position)
                }
            })
            // Jumps without animation to the page from the arguments, or to the last selected page
            // when the view is recreated.
            setCurrentItem(position, false)
        }
    }

    companion object {
        @JvmField
        val mediaList = ArrayList<ImageMedia>()
    }
}
