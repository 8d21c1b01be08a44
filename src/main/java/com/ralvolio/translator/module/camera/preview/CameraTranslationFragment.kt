/*
 * Camera translation screen. On view binding it creates its view model, hooks back handling, state
 * collection and window insets, and binds click listeners for the buttons, language labels and
 * multi-photo area. It sets up a single/multiple shot tab indicator and an orientation listener.
 * The camera is started after the preview has been laid out, and the camera permission is
 * requested behind an explanation dialog. takePhoto saves a PNG capture through CameraX. The
 * lifecycle methods re-apply the torch, toggle orientation tracking, stop animations and unbind
 * capture.
 */
package com.ralvolio.translator.module.camera.preview

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.CallbackAdapter
import com.ralvolio.translator.CameraBackClickListener
import com.ralvolio.translator.CameraAlbumClickListener
import com.ralvolio.translator.CameraBackPressedCallback
import com.ralvolio.translator.CameraBinding
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.CameraRunnable
import com.ralvolio.translator.IndicatorText
import com.ralvolio.translator.MultiPhotoClickListener
import com.ralvolio.translator.MultipleModeEnabler
import com.ralvolio.translator.ConfirmDialog
import com.ralvolio.translator.PermissionDecDialog
import com.ralvolio.translator.PermissionRequester
import com.ralvolio.translator.PermissionResultHandler
import com.ralvolio.translator.PickImageContract
import com.ralvolio.translator.ProgressTextUpdater
import com.ralvolio.translator.R
import com.ralvolio.translator.ResultHandler2
import com.ralvolio.translator.ScreenOrientationListener
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.CameraIndicatorListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import java.io.File

class CameraTranslationFragment : BaseBindingFragment<CameraBinding>() {

    /**
     * The torch is on only when this is 1, and onResume re-applies it to the camera.
     */
    var flashMode: Int = 0
    var lastCaptureTime = 0L
    var rotateAnimation: RotateAnimation? = null
    /**
     * These are assigned outside this class, and every use here is null-safe, so calls made before
     * the camera is bound do nothing.
     */
    var camera: Camera? = null
    var imageCapture: ImageCapture? = null
    var cameraProvider: ProcessCameraProvider? = null
    var orientationListener: ScreenOrientationListener? = null
    /**
     * Kept so showTipDialog does not open a second dialog while one is showing.
     */
    var permissionDialog: ConfirmDialog? = null
    var viewModel: CameraTranslatorViewModel? = null

    var pendingMode: Int = 0
    var pendingState: Int = 0

    /**
     * Registered in a property initializer, so it happens while the fragment is constructed, as
     * the activity-result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(PickImageContract()) { ResultHandler2(this, 4).onActivityResult(it) }

    var targetWidth = 1080
    var targetHeight = 1920

    override fun getLayoutId(): Int = R.layout.fragment_camera_translation_layout
    /**
     * False while the view model is missing or reports no recent languages.
     */
    fun isReady(): Boolean = viewModel?.hasRecentLanguages() == true

    override fun onViewBound(view: View) {

        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this)[CameraTranslatorViewModel::class.java]
        // Passing this as the owner removes the callback when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, CameraBackPressedCallback(this))
        // Runs in lifecycleScope, so collection is cancelled when the fragment is destroyed.
        lifecycleScope.launch { LifecycleStateCollector(this@CameraTranslationFragment).collectState() }
        ViewCompat.setOnApplyWindowInsetsListener(view, CallbackAdapter(this, 3))

        binding?.apply {
            backButton.let { btn ->
                ViewClickBinder.bind(btn, CameraBackClickListener(this@CameraTranslationFragment))
            }

            panel.albumButton.let { btn ->
                ViewClickBinder.bind(btn, CameraAlbumClickListener(this@CameraTranslationFragment))
            }

            iconButton.let { btn ->
                ViewClickBinder.bind(btn, IconButtonClickListener(this@CameraTranslationFragment))
            }

            sourceLanguageView.let { tv ->
                ViewClickBinder.bind(tv, PrimaryLabelClickListener(this@CameraTranslationFragment))
            }

            targetLanguageView.let { tv ->
                ViewClickBinder.bind(tv, SecondaryLabelClickListener(this@CameraTranslationFragment))
            }

            // Tab 0 is single shot and tab 1 is multiple shot, and one listener type handles both
            // selection changes and scroll interception.
            panel.indicator.apply {
                val items = listOf(R.string.ssfyj_app_str_single_shot, R.string.ssfyj_app_str_multiple_shot)
                    .map { getString(it) }
                    .map { IndicatorText(it) }
                setCurrentIndex(0)
                setNormalTextColor(context.getColor(R.color.new_home_tab_normal_text))
                setSelectedTextColor(context.getColor(R.color.new_home_tab_selected_text))
                setOnSelectedChangedListener(CameraIndicatorListener(this@CameraTranslationFragment))
                setOnScrollInterceptListener(CameraIndicatorListener(this@CameraTranslationFragment))
                setTabs(items)
            }

            panel.multiPhotoArea.let { btn ->
                ViewClickBinder.bind(btn, MultiPhotoClickListener(this@CameraTranslationFragment))
            }

        }
        // Built only when a context is attached; onResume enables it and onDestroy disables it.
        context?.let { ctx ->
            orientationListener = ScreenOrientationListener(ctx, ProgressTextUpdater(this))
        }

        // The camera is set up once the preview has been laid out, so its size is known.
        binding?.panel?.previewView?.let { previewView ->
            previewView.post(CameraRunnable(this, previewView, 0))
        }
        // The camera permission is asked behind its explanation dialog; once granted,
        // PermissionResultHandler binds the shutter and the torch.
        PermissionDecDialog.Factory.newInstance(R.string.ssfyj_app_ts_permission_camera_tag, R.string.ssfyj_app_ts_permission_camera_dec)
            .showIfNotShowing(childFragmentManager, object : PermissionDecDialog.Callback {
                override fun onDecided(dialog: PermissionDecDialog) {
                    PermissionRequester(dialog).permissions(Manifest.permission.CAMERA)
                        .request(PermissionResultHandler(this@CameraTranslationFragment, dialog))
                }
            })
    }

    /**
     * Saves to camera_translator_temp/<currentTimeMillis>.png under the external files directory.
     * It returns without calling either callback when there is no context or directory, and
     * nothing happens when imageCapture is null. Capture runs on the IO dispatcher's executor.
     */
    fun takePhoto(context: Context?, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        val fileName = "${System.currentTimeMillis()}.${Bitmap.CompressFormat.PNG.toString().lowercase()}"
        val outputDir = context?.let {
            val externalFilesDir = it.getExternalFilesDir("camera_translator_temp")
            // "-1" marks an unavailable external files directory
            val dirPath = if (externalFilesDir == null) "-1" else externalFilesDir.absolutePath + File.separator
            if (!TextUtils.equals("-1", dirPath)) {
                File(File(dirPath), fileName)
            } else {
                null
            }
        } ?: return

        val outputOptions = ImageCapture.OutputFileOptions.Builder(outputDir).build()
        imageCapture?.takePicture(
            outputOptions, Dispatchers.IO.asExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    lifecycleScope.launch {
                        // The path comes from the requested file, not from the output results.
                        val imagePath = outputDir.absolutePath
                        if (TextUtils.isEmpty(imagePath)) {
                            onFailure()
                        } else {
                            onSuccess(imagePath)
                        }
                    }
                }

                // CameraX calls this on the IO executor, so onFailure runs off the main thread,
                // unlike onSuccess, which runs in lifecycleScope.
                override fun onError(exc: ImageCaptureException) {
                    ToastUtil.showToastResText(R.string.download_fail)
                    onFailure()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        // Only the capture use case is unbound here.
        cameraProvider?.unbind(imageCapture)
    }

    /**
     * Stops the rotation animation and the hint text animation while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        rotateAnimation?.cancel()
        binding?.panel?.hintText?.clearAnimation()
    }

    /**
     * Runs on every resume, so the torch, orientation tracking and language list are refreshed
     * each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        camera?.cameraControl?.enableTorch(flashMode == 1)
        orientationListener?.enable()
        viewModel?.handleViewAction(CameraViewAction.LoadLanguagesAction)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Does nothing while a dialog is showing or when isReady is false. Otherwise it builds a new
     * ConfirmDialog with MultipleModeEnabler and the exit-multiple-take message.
     */
    fun showTipDialog() {
        val dialog = permissionDialog
        val showing = dialog != null && dialog.isShowing
        if (showing) return
        if (!isReady()) {
            return
        }
        activity?.let { act ->
            permissionDialog = ConfirmDialog(act, MultipleModeEnabler(this))
            permissionDialog?.content = act.getString(R.string.ssfyj_app_str_exit_multiple_take_info)
            permissionDialog?.show()
        }
    }

    /**
     * Hiding the area also clears the hint text, while showing it leaves the text as it was.
     */
    fun updateHintVisibility(show: Boolean) {
        binding?.panel?.multiPhotoArea?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            binding?.panel?.hintText?.text = ""
        }
    }
}
