/*
 * ViewModel for a language list screen that publishes view states through a flow and handles page
 * actions. An init action records the mode, clears langList and starts a search coroutine with the
 * check flag, the selected code and the list. A search action cancels the previous search, then
 * either resets the list view for empty text or starts a language search coroutine for that text.
 * Both jobs are cancelled when the ViewModel is cleared.
 */
package com.ralvolio.translator

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.flow.MutableStateFlow

class TranslationViewModel2(app: Application) : AndroidViewModel(app) {
    // 视图状态流
    val viewStateFlow = MutableStateFlow<LanguageViewState>(LanguageViewState.ShowSupportListEvent(ArrayList(), null))
    val viewState = CameraStateFlow(viewStateFlow)

    var translateJob: Job2? = null
    var searchJob: Job2? = null
    //语言列表
    val langList = ArrayList<Language>()
    //当前模式
    var selectedIndex = -1
    //语言名称映射
    val languageNames = SparseArray<String>()
    
    val languageNameCache = HashMap<Int, String>()
    /**
     * 接收由用户交互事件构造的[PageAction]对象，根据[PageAction]对象类型分发到对应的方法中处理
     */
    fun dispatch(viewAction: PageAction) {
        if (viewAction is PageAction.InitDataAction) {
            val selectedLanguageCode = viewAction.selectedLanguageCode
            val selectedList = viewAction.list
            this.selectedIndex = viewAction.mode
            langList.clear()
            //初始化数据
            searchJob = CoroutineLauncher.launch(
                viewModelScope,
                fn = (SearchCoroutine(this, viewAction.isNeedCheckLanguage, selectedLanguageCode, selectedList, null))
            )
        } else if (viewAction is PageAction.SearchAction) {
            //取消上一次的搜索任务
            translateJob?.cancel(null)
            val content = viewAction.content
            if (TextUtils.isEmpty(content)) {
                emptyLanguageList()
            } else {
                //搜索
                translateJob = CoroutineLauncher.launch(
                    viewModelScope,
                    fn = (LanguageSearchCoroutine2(this, content, null))
                )
            }
        }
    }

    /**
     * 清除搜索结果
     */
    private fun emptyLanguageList() {
        // Three values are set in a row on a StateFlow, which keeps only the latest value, so a
        // slow collector may see just the final list event.
        viewStateFlow.run {
            value = LanguageViewState.ShowEmptyLayoutEvent(false)
            value = LanguageViewState.UpdateHeaderViewEvent(true)
            value = LanguageViewState.ShowSupportListEvent(langList, languageNames)
        }
    }

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel(null)
        translateJob?.cancel(null)
    }
}
