package com.ralvolio.translator

import android.app.Activity
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralvolio.translator.bean.SAFFileInfo
import com.ralvolio.translator.module.document.DocumentTransFragment

/**
 * Result of the document screen's file picker. arg must be the DocumentTransFragment, or the cast
 * throws ClassCastException.
 */
class DelegatingCallback(private val arg: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val fragment = arg as DocumentTransFragment
        // A cancelled pick or any other non-OK code returns here.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val uri = result.data?.data ?: return
        val context = fragment.context ?: return
        // Users without VIP access go to the purchase page, and the chosen file is not
        // imported.
        if (!VipNavigator.hasVipAccess()) {
            VipNavigator.openPurchasePage(context, "document_translator")
            return
        }
        // Name and size come from the document provider; setting fileInfo starts the upload
        // (SafFileSelectedLambda observes it).
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                val size = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                fragment.viewModel.fileInfo.value = SAFFileInfo(name, size, uri)
            }
        }
    }
}
