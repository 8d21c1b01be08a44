package com.ralvolio.translator

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.ralvolio.translator.bean.SAFFileInfo
import com.ralvolio.translator.module.document.DocumentTransFragment

/**
 * 文档翻译页面中，通过系统文件选择器（SAF - Storage Access Framework）选择文件后的回调 lambda。
 *
 * 当选择结果非空时，执行以下操作：
 * 1. 重置上传文件信息和查询状态，加载对话框未显示时将其显示
 * 2. 在 lifecycleScope 中启动 [UploadDocumentCoroutine]
 *
 * @param fragment 所属的 DocumentTransFragment 实例
 */
class SafFileSelectedLambda(private val fragment: DocumentTransFragment) :
    Function1<SAFFileInfo?, Unit> {
    override fun invoke(info: SAFFileInfo?) {
        // A null selection does nothing: state is left as it is and no upload starts.
        if (info != null) {
            fragment.apply {
                // 重置上传文件信息和查询状态
                uploadFileInfo = null
                // The old upload info, query flag and finished query are cleared before the new upload starts.
                queryRunning = false
                currentQuery = null
                // The dialog is shown only if it exists and is hidden. A null dialog or one
                // already showing is left alone.
                loadingDialog.value.takeIf {
                    it?.isShowing == false
                }?.let { loadingDialog.value?.show() }
                // 启动协程上传所选文档文件
                lifecycleScope.launch { UploadDocumentCoroutine(fragment).execute() }
            }
        }
    }
}
