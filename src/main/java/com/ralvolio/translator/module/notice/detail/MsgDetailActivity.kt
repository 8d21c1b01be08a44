/*
 * Shows a single push message taken from the "msg_detail_push_message" intent extra, setting its
 * time, content and title. If the message is not yet read, it asks PayPush to mark it read and
 * passes a successful result to MsgDetailFlagObserver.
 */
package com.ralvolio.translator.module.notice.detail

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.AppViewModel
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.FinishActivityLambda
import com.ralvolio.translator.MsgDetailBinding
import com.ralvolio.translator.MsgDetailErrorLogger
import com.ralvolio.translator.MsgDetailFlagObserver
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.WindowInsetsResolver
import com.tools.pay.PayPush
import kotlinx.coroutines.CancellationException
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

class MsgDetailActivity : BaseBindingActivity<MsgDetailBinding>(R.layout.activity_msg_detail) {
    var viewModel: AppViewModel? = null
    var isDetailShown: Boolean = false

    override fun initView() {
        // ViewModelProvider hands back the same AppViewModel after a configuration change rather
        // than a new one.
        viewModel = ViewModelProvider(this).get(AppViewModel::class.java)

        binding?.root?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                WindowInsetsResolver(this, it)
            )
        }
        binding?.backImage?.let { ViewClickBinder.bind(it, FinishActivityLambda(this)) }
        // With no extras or no message under this key the result is null, so the whole block below
        // is skipped, the texts keep their layout values and no read request is sent.
        val noticeBean = intent.extras?.getParcelable<PushMessage>("msg_detail_push_message")
        noticeBean?.let { msg ->
            binding?.timeText?.text = msg.noticeTime
            binding?.contentText?.text = msg.msg
            binding?.titleText?.text = msg.title
            // Copied to a local val because viewModel is a mutable property, which Kotlin cannot
            // smart-cast after a null check.
            val model = viewModel
            if (model != null) {
                // Mark the message as read when it has not been read yet
                if (!msg.isRead) {
                    // viewModelScope keeps the request alive across rotation and cancels it only
                    // when the ViewModel is cleared.
                    // Failures reach MsgDetailErrorLogger.
                    model.viewModelScope.launch {
                        val read = try {
                            PayPush.readMessage(msg)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            MsgDetailErrorLogger(e)
                            // Returning here skips MsgDetailFlagObserver, so it hears only of
                            // successful reads.
                            return@launch
                        }
                        MsgDetailFlagObserver.instance(read)
                    }
                }
            }
        }
    }

}
