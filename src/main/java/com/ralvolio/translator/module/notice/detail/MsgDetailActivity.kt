package com.ralvolio.translator.module.notice.detail

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.AppDispatchers
import com.ralvolio.translator.AppViewModel
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CoroutineCallbacks
import com.ralvolio.translator.CoroutineErrorHandler
import com.ralvolio.translator.FinishActivityLambda
import com.ralvolio.translator.FlowCollector2
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.MsgDetailBinding
import com.ralvolio.translator.MsgDetailErrorLogger
import com.ralvolio.translator.MsgDetailFlagObserver
import com.ralvolio.translator.R
import com.ralvolio.translator.ReadMessageBlock
import com.ralvolio.translator.WindowInsetsResolver
import com.ralvolio.translator.bind
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

class MsgDetailActivity : BaseBindingActivity<MsgDetailBinding>(R.layout.a_msg_detail) {
    var viewModel: AppViewModel? = null
    var isDetailShown: Boolean = false

    override fun initView() {
        // Scoped to this activity, so AppViewModel survives configuration changes.
        viewModel = ViewModelProvider(this).get(AppViewModel::class.java)

        binding?.root?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                WindowInsetsResolver(this, it)
            )
        }
        binding?.backImage?.bind(FinishActivityLambda(this))
        // If the extra is missing, the fields keep their layout defaults and nothing is marked
        // read.
        val noticeBean = intent.extras?.getParcelable<PushMessage>("msg_detail_push_message")
        noticeBean?.let { msg ->
            binding?.timeText?.text = msg.noticeTime
            binding?.contentText?.text = msg.msg
            binding?.titleText?.text = msg.title
            val model = viewModel
            if (model != null) {
                // Mark the message as read when it has not been read yet
                if (!msg.isRead) {
                    // viewModelScope keeps the request alive across rotation and cancels it only
                    // when the ViewModel is cleared.
                    val scope = model.viewModelScope
                    val dispatcher = AppDispatchers.dispatcher
                    val mainDispatcher = MainDispatchers.dispatcher
                    val callbacks = CoroutineCallbacks<Any?>()
                    callbacks.block = ReadMessageBlock(msg)
                    callbacks.onSuccess = MsgDetailFlagObserver
                    callbacks.onError = MsgDetailErrorLogger
                    // The error handler and the block share one callbacks object, so failures
                    // reach MsgDetailErrorLogger.
                    scope.launch(
                        CoroutineErrorHandler(callbacks),
                        block = FlowCollector2(mainDispatcher, callbacks)
                    )
                }
            }
        }
    }

}
