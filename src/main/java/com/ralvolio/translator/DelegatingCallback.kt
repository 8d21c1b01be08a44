package com.ralvolio.translator

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.viewModelScope
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

/**
 * One class serves four callback roles. Each method casts arg to the type its role needs, so an
 * instance must be built with the matching argument or that method throws ClassCastException.
 */
class DelegatingCallback(private val arg: Any?) : ImageAnalysis.Analyzer, IntCallback,
    ActivityResultCallback<ActivityResult>, SuccessListener {
    override fun onActivityResult(result: ActivityResult?) {
        val fragment = arg as DocumentTransFragment
        // A null result, a cancelled pick or any other non-OK code returns here.
        if (result?.resultCode != Activity.RESULT_OK) {
            return
        }

        val intent = result.data
        val uri = intent?.data

        if (uri != null) {
            uri.toString()
            val context = fragment.context
            if (context != null) {
                val isVip = VipNavigator.hasVipAccess()
                // Users without VIP access go to the purchase page, and the chosen file is not
                // imported.
                if (!isVip) {
                    VipNavigator.openPurchasePage(context, "document_translator")
                } else {
                    val viewModel = fragment.viewModel
                    // The import runs in viewModelScope, so it outlives this callback. A failure
                    // is reported through setUploadError with the error message.
                    viewModel.viewModelScope.launch {
                        val importResult = viewModel.repository.importUri(uri)
                        importResult.fold(
                            onSuccess = { docId ->
                                viewModel.loadDocument(docId.toString())
                            },
                            onFailure = { error ->
                                viewModel.setUploadError(error.message)
                            })
                    }
                }
            }
        }
    }

    override fun onChanged2(value: Int) {
        PlPhoneInputFrag.a(this.arg as PlPhoneInputFrag, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p1: Any?) {
        (this.arg as (Any?) -> Unit).invoke(p1)
    }

    override fun analyze(proxy: ImageProxy) {
        (this.arg as ImageAnalysis.Analyzer).analyze(proxy)
    }
}
