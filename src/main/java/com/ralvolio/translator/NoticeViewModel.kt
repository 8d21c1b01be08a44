/*
 * Keeps a paged list of push messages for the notice screen and reports each load outcome through
 * uiState. loadMessages checks the network first, then fetches one page of 10 in viewModelScope.
 * The fetch, success and error handlers are small function objects given the view model; they add
 * to its shared messages list and emit events. Every event carries the same growing messages
 * instance, not a snapshot.
 */
package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PayPush
import com.tools.pay.entity.MessageResult
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NoticeViewModel : ViewModel() {
    /**
     * loadMessages does not read this; the page number arrives as its p argument.
     */
    var pageIndex: Int = 1
    val messages: ArrayList<PushMessage> = arrayListOf()

    /**
     * tryEmit on a MutableStateFlow always succeeds and replaces the current value, so collectors
     * see only the latest event.
     */
    val uiState = MutableStateFlow<PushListEvent?>(null)

    fun loadMessages(p: Int) {
        // Offline, page 1 emits ErrorListEvent and later pages re-emit the current list with the
        // flag false; no request is made.
        if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
            ToastUtil.showToastResText(R.string.ssfyj_app_hello_notice_net_error)
            if (p == 1) uiState.tryEmit(PushListEvent.ErrorListEvent(messages))
            else uiState.tryEmit(PushListEvent.MsgListEvent(messages, false))
            return
        }
        viewModelScope.launch {
            val result = try {
                MessageListFetcher(p).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                OnMessagesError(p, this@NoticeViewModel).invoke(e)
                return@launch
            }
            OnMessagesLoaded(p, this@NoticeViewModel).invoke(result)
        }
    }

    /**
    * 拉取分页消息。
    */
    private class MessageListFetcher(private val page: Int) : suspend () -> MutableList<MessageResult> {
        /** 获取分页消息列表 */
        override suspend fun invoke(): MutableList<MessageResult> {
            // Page size 10 matches the "< 10" checks in OnMessagesLoaded.
            return PayPush.getMessageList(page, 10)
        }
    }

    /**
    * 成功回调。
    */
    private class OnMessagesLoaded(
        private val page: Int,
        private val httpClient: NoticeViewModel
    ) : (MutableList<MessageResult>?) -> Unit {
        /** 依据后端结果更新UI状态。 */
        override fun invoke(result: MutableList<MessageResult>?) {
            // Page 1 appends to messages without clearing it; the flag is true when the list holds
            // fewer than 10, e.g. 7 messages give true, 10 give false.
            if (page == 1) {
                if (result != null) {
                    httpClient.messages.addAll(result)
                }
                if (httpClient.messages.isEmpty()) httpClient.uiState.tryEmit(
                    PushListEvent.EmptyListEvent(
                        httpClient.messages
                    )
                )
                else httpClient.uiState.tryEmit(
                    PushListEvent.MsgListEvent(
                        httpClient.messages,
                        httpClient.messages.size < 10
                    )
                )
            } else {
                // For later pages, a null result counts as empty, and an empty page emits the flag
                // true; 4 new items also give true, 10 give false.
                val messageResultArrayList: ArrayList<MessageResult> = arrayListOf()
                if (result != null) {
                    messageResultArrayList.addAll(result)
                }
                httpClient.messages.addAll(messageResultArrayList)
                if (messageResultArrayList.isEmpty()) httpClient.uiState.tryEmit(
                    PushListEvent.MsgListEvent(
                        httpClient.messages,
                        true
                    )
                )
                else httpClient.uiState.tryEmit(
                    PushListEvent.MsgListEvent(
                        httpClient.messages,
                        messageResultArrayList.size < 10
                    )
                )
            }
        }
    }

    /**
    * 错误回调。
    */
    private class OnMessagesError(
        private val page: Int,
        private val httpClient: NoticeViewModel
    ) : (Throwable) -> Unit {
        /** 按不同页码应用对应的错误事件。 */
        override fun invoke(e: Throwable) {
            // Log error
            e.message
            // Show toast for UI error
            ToastUtil.showToastResText(R.string.ssfyj_app_hello_notice_net_error)
            // On page 1 an error becomes ErrorListEvent only if nothing was loaded yet; otherwise
            // the existing list stays with the flag false.
            if (page == 1) {
                if (httpClient.messages.isEmpty()) httpClient.uiState.tryEmit(
                    PushListEvent.ErrorListEvent(
                        httpClient.messages
                    )
                )
                else httpClient.uiState.tryEmit(
                    PushListEvent.MsgListEvent(
                        httpClient.messages,
                        false
                    )
                )
            } else {
                httpClient.uiState.tryEmit(PushListEvent.MsgListEvent(httpClient.messages, false))
            }
        }
    }
}
