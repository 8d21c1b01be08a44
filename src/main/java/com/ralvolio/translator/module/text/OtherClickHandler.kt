package com.ralvolio.translator.module.text

import android.view.View

/**
 * 其他点击监听器: the target language label, which opens the target language picker.
 */
class OtherClickHandler(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    
    /**
     * 点击事件处理
     *
     * @param view 点击的视图
     */
    override fun invoke(view: View) {
        // Forwards the click to the view model. Does nothing when there is no view model.
        fragment.viewModel?.handleViewAction(HomeTextEvent.PickTarget)
    }
}
