package com.ralvolio.translator.module.text

import android.view.View

/**
 * 操作按钮点击监听器: the swap icon between the two language labels.
 */
class ActionClickHandler(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    
    /**
     * 点击事件处理
     *
     * @param view 点击的视图
     */
    override fun invoke(view: View) {
        // Forwards the click to the view model. Does nothing when there is no view model.
        fragment.viewModel?.handleViewAction(HomeTextEvent.SwapLanguages)
    }
}
