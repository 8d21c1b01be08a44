package com.ralvolio.translator

import android.view.View

import com.ralvolio.translator.module.document.DocTransResultActivity

/**
 * 文档翻译结果展示页中标签的点击事件 lambda。
 *
 * 点击后执行以下操作：
 * 1. 将第一个标签设为未选中
 * 2. 将第二个标签设为选中
 * 3. 目标预览 URL 非空时，重新加载到 WebView
 *
 * @param activity 所属的文档翻译结果 Activity 实例
 */
class DocResultClickLambda(private val activity: DocTransResultActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null binding skips the tab updates. A null preview URL leaves the WebView's current
        // page as it is.
        activity.binding?.subtitleText?.let { DocTransResultActivity.setTabSelected(it, false) }
        activity.binding?.actionText?.let { DocTransResultActivity.setTabSelected(it, true) }
        activity.targetPreviewUrl?.let {
            activity.getWebView().loadUrl(it)
        }
    }
}
