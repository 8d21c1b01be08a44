/*
 * Shows translation results for several images in a ViewPager2, one page per entry in the shared
 * resultList, with arrow buttons and an "n/total" page indicator. The companion's start fills
 * resultList and fromType before launching. The activity, its pager and its click handlers all
 * read that static list, so start must run first, and the list outlives any single activity
 * instance. Setup launches a collect job in the lifecycle scope and binds the header and toolbar
 * views to handler objects. On destroy, the load states are summed into at most two tracker
 * reports, unless the activity is only being recreated.
 */
package com.ralvolio.translator.module.camera.multiple

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.AlbumResultClickAction
import com.ralvolio.translator.AlbumResultClickHandler
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CameraResultClickHandler
import com.ralvolio.translator.CameraResultViewModel
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.FinishOnClickAction
import com.ralvolio.translator.LifecycleScopeHolder
import com.ralvolio.translator.MultiAlbumClickHandler
import com.ralvolio.translator.MultiAlbumResultBinding
import com.ralvolio.translator.MultiAlbumResultClick
import com.ralvolio.translator.MultiAlbumResultCollectJob
import com.ralvolio.translator.PageSelectedListener
import com.ralvolio.translator.PhotoTranslationTracker
import com.ralvolio.translator.R
import com.ralvolio.translator.StatusBarUtils
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.bean.ImageMediaResultBean
import com.ralvolio.translator.bean.LoadState
import kotlinx.coroutines.launch

class MultiAlbumResultActivity : BaseBindingActivity<MultiAlbumResultBinding>(R.layout.activity_multi_camera_layout) {

    internal val viewModel: CameraResultViewModel by viewModels()
    /**
     * Created at most once per instance, in initView, and wraps this activity's lifecycle scope.
     */
    var exporter: LifecycleScopeHolder? = null
    /**
     * Zero-based index of the shown page; the arrow handlers change it together with the pager.
     */
    var currentIndex = 0
    /**
     * Hides the left arrow on the first page and the right arrow on the last page. For example,
     * with 3 results and index 2, the left arrow is visible, the right arrow is invisible, and the
     * indicator reads "3/3".
     */
    fun refreshNavigation(binding: MultiAlbumResultBinding) {
        binding.ivLeftChoice.visibility = if (currentIndex == 0) View.INVISIBLE else View.VISIBLE
        binding.ivRightChoice.visibility =
            if (currentIndex >= resultList.size - 1) View.INVISIBLE else View.VISIBLE
        binding.pageIndicator.text = "${currentIndex + 1}/${resultList.size}"
    }

    fun getCurrentFragment(): MultiAlbumImageFragment? {
        val adapter = binding?.viewPager?.adapter as FragmentStateAdapter
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, so this finds
        // the current page's fragment. It returns null if that fragment is not created yet or is
        // not a MultiAlbumImageFragment.
        return supportFragmentManager.findFragmentByTag("f" + adapter.getItemId(currentIndex)) as? MultiAlbumImageFragment
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(window, false)
        showHeaderTexts(CameraTranslatorManager.instance.sourceLanguageName, CameraTranslatorManager.instance.targetLanguageName)

        if (exporter == null) exporter = LifecycleScopeHolder(lifecycleScope)

        // starts the result job in the activity's lifecycle scope
        lifecycleScope.launch { MultiAlbumResultCollectJob(this@MultiAlbumResultActivity).run() }

        binding?.let { b ->
            b.viewPager.adapter = MultiAlbumPagerAdapter(this)
            b.viewPager.registerOnPageChangeCallback(PageSelectedListener(this))
            // Sets the arrows and indicator for the starting index before any page change has been
            // reported.
            refreshNavigation(b)
            ViewClickBinder.bind(b.resultBtExport, MultiAlbumResultClick(this))
            ViewClickBinder.bind(b.cameraResultIvBack, FinishOnClickAction(this))
            ViewClickBinder.bind(b.cameraResultIvChange, CameraResultClickHandler(this))
            ViewClickBinder.bind(b.cameraResultTvSource, AlbumResultClickHandler(this))
            ViewClickBinder.bind(b.cameraResultTvTarget, MultiAlbumClickHandler(this))
            ViewClickBinder.bind(b.ivLeftChoice) {
                if (currentIndex != 0 && currentIndex < resultList.size) {
                    binding?.let { b ->
                        b.viewPager.setCurrentItem(--currentIndex)
                        refreshNavigation(b)
                    }
                }
            }

            ViewClickBinder.bind(b.ivRightChoice) {
                if (currentIndex < resultList.size) {
                    binding?.let { b ->
                        b.viewPager.setCurrentItem(++currentIndex)
                        refreshNavigation(b)
                    }
                }
            }
            ViewClickBinder.bind(b.resultIvEdit, AlbumResultClickAction(this))
        }
    }

    fun showHeaderTexts(s: String, t: String) {
        binding?.cameraResultTvSource?.text = s
        binding?.cameraResultTvTarget?.text = t
    }

    override fun onDestroy() {
        super.onDestroy()
        // resultList lives in the companion, so after a configuration change the new instance
        // keeps using it, and nothing is reported here.
        if (isChangingConfigurations) return
        // multi200 counts entries in LOAD_FAIL, total20 counts entries whose loading has started,
        // and success counts entries whose isLoadSuccess is false.
        var multi200 = 0;var total20 = 0;var success = 0
        resultList.forEach { h ->
            if (h.mState == LoadState.LOAD_FAIL) multi200++
            if (h.mState != LoadState.NO_START_LOAD) total20++
            if (!h.isLoadSuccess) success++
        }
        PhotoTranslationTracker.apply {
            // For example, 5 images with 4 started and 2 in LOAD_FAIL give the detail "2/4/5".
            if (multi200 > 0)
                reportFailure(
                    CameraTranslatorManager.instance.sourceLanguageName,
                    CameraTranslatorManager.instance.targetLanguageName,
                    fromType,
                    "multi pic Trans Error",
                    "multiple",
                    "$multi200/$total20/${resultList.size}"
                )
            if (success > 0)
                // Reported only when at least one entry has isLoadSuccess false; the list size is
                // also passed on its own.
                reportLoadFailure(
                    CameraTranslatorManager.instance.sourceLanguageName,
                    CameraTranslatorManager.instance.targetLanguageName,
                    fromType,
                    "multi pic Load Error",
                    "multiple",
                    resultList.size.toString(),
                    "$success/$total20/${resultList.size}"
                )
        }
    }

    companion object MultiAlbumLauncher {
        val resultList = ArrayList<ImageMediaResultBean>()
        var fromType = "takePhoto"

        fun start(context: Context, fromType: String, images: ArrayList<ImageMedia>) {
            MultiAlbumResultActivity.fromType = fromType
            // Clearing first drops the previous batch, so each launch shows only the given images.
            // Every new entry starts as NO_START_LOAD with an empty target path.
            resultList.clear()
            images.forEach { media ->
                resultList.add(
                    ImageMediaResultBean().also {
                        it.mImageMedia = media
                        it.mState = LoadState.NO_START_LOAD
                        it.mTargetPath = ""
                    }
                )
            }
            ContextCompat.startActivity(context, Intent(context, MultiAlbumResultActivity::class.java), null)
        }
    }
}
