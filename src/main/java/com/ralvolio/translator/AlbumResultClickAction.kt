package com.ralvolio.translator

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.ralvolio.translator.bean.ImageMediaResultBean
import com.ralvolio.translator.bean.TranslateShowBean
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity

/**
 * 相册结果点击动作
 * 处理相册结果的编辑点击事件
 */
class AlbumResultClickAction(private val activity: MultiAlbumResultActivity) : (View) -> Unit {
    
    override fun invoke(view: View) {
        val currentFragment = activity.getCurrentFragment()
        
        currentFragment?.let { fragment ->
            val imageBean: ImageMediaResultBean? = fragment.imageBean
            val imgContent = imageBean?.mImgContent ?: ""
            val tranContent = fragment.imageBean?.mTranContent ?: ""
            // The edit page opens only when both the recognized and the translated text are
            // non-empty; otherwise the click does nothing.
            if (!TextUtils.isEmpty(imgContent) && !TextUtils.isEmpty(tranContent)) {
                // Only the part before the first hyphen is kept, e.g. "zh-CN" becomes "zh".
                val dstLang = CameraTranslatorManager.instance.targetLanguageCode.let { t ->
                    if (t.contains("-")) t.split("-")[0] else t
                }
                
                val bean = TranslateShowBean(imgContent, tranContent, dstLang)
                // 打开编辑结果页
                val context = fragment.context
                // Without a context the edit page is not opened.
                if (context != null) {
                    val intent = Intent(context, EditResultActivity::class.java)
                    intent.putExtra("extra_name", bean)
                    context.startActivity(intent)
                }
            }
        }
    }
}
