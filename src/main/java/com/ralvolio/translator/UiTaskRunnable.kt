/*
 * Runs one small UI action picked by curIndex, and each branch casts param to the host type it
 * needs. The actions are refreshing a banner indicator, clearing MainActivity's first-tab
 * selection, hiding a camera preview image, sliding in a Lottie view, offering new clipboard text
 * for pasting, or dismissing a webpage popup. ViewActionRunnable2 posts branch 3 after a 500 ms
 * delay. If param does not match the type a branch expects, the cast throws.
 */
package com.ralvolio.translator

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.result.CameraResultActivity
import com.ralvolio.translator.module.floatwindow.FloatWindowDescDialogActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.webpage.WebpageTransActivity

/**
 * View操作任务
 */
class UiTaskRunnable(private val param: Any, private val curIndex: Int) : Runnable {
    override fun run() {
        when (curIndex) {
            2 -> {
                val activity = param as BaseBannerIndicator
                activity.refresh()
            }

            3 -> {
                val activity = param as MainActivity
                activity.setFirstTabSelected(false)
            }

            4 -> {
                val activity = param as CameraResultActivity
                activity.binding?.includedToolbar?.previewImage?.visibility = View.GONE
            }

            5 -> {
                val activity = param as FloatWindowDescDialogActivity
                val binding = activity.binding
                // Stops quietly if the binding or its Lottie view is missing.
                val animationView = binding?.lottieView ?: return
                // Offset = view height + screen width − 32dp. For example, 200 + 1080 − 96
                // = 1184 px, so the view starts below and slides up to 0 over 300 ms.
                val translationOffset =
                    (animationView.height + Resources.getSystem().displayMetrics.widthPixels - DensityUtils.dpToPx(
                        32f
                    )).toFloat().also { activity.translationOffset = it }
                animationView.translationY = translationOffset
                // The view is made fully opaque before the slide so it is visible while it moves
                // up.
                animationView.alpha = 1f
                animationView.animate().translationY(0f).setDuration(300).start()
            }
            6 -> {
                val fragment = param as HomeTextTranslationFragment
                // 剪贴板中有新的文本时，显示粘贴提示


                val clipboard =
                    fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    ?: return
                // Each check returns early: no primary clip, a clip with no items, or a first item
                // with no text.
                if (!clipboard.hasPrimaryClip()) return

                val clip = clipboard.primaryClip ?: return
                if(clip.itemCount <= 0){
                    return
                }
                val text = clip.getItemAt(0).text ?: return
                // Only text that differs from the stored lastClipboard value shows the paste card.
                // Saving the text right afterwards means the same clip is offered only once.
                if(!TextUtils.equals(text, AppConfigSp.instanceLazy.value.getString("lastClipboard", ""))){
                    fragment.pendingText = text.toString()
                    fragment.binding?.card?.visibility = View.VISIBLE
                    fragment.binding?.nameText?.let { it.text = fragment.pendingText }
                    AppConfigSp.instanceLazy.value.putString("lastClipboard", fragment.pendingText)
                    return
                }


            }
            else -> {
                // Every curIndex that is not 2 to 6 lands here. The popup is dismissed only when
                // it is showing.
                val activity = param as WebpageTransActivity
                if( activity.clientFactory.value.isShowing){
                    activity.clientFactory.value.dismiss()
                }
            }
        }
    }
}
