/*
 * Sends the upload's digest and filename, an open id and the fragment's language pair to
 * translateDoc, returning the reply, or null after reporting net-err on any other exception.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.ralvolio.translator.bean.DocTransBean
import com.ralvolio.translator.bean.DocUploadFileInfo
import com.ralvolio.translator.bean.TranslatorVipWrapper
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlin.coroutines.cancellation.CancellationException

class DocumentUploadRequest(
    private val uploadInfo: DocUploadFileInfo,
    private val fragment: DocumentTransFragment
) {
    suspend fun run(): TranslatorVipWrapper<DocTransBean>? {
        return try {
            val localUserInfo = UserManager.getLocalUserInfo()
            val deviceOpenId: String = PrefsHolder.getString(PrefsHolder.KEY_DEVICE_OPEN_ID, "")
            // A logged-in user's openId wins; without local user info, the device open id saved in
            // prefs is sent.
            val openId = localUserInfo?.openId ?: deviceOpenId

            // digest and filename are asserted non-null; a null throws NullPointerException, which
            // the generic catch turns into net-err and null.
            val requestData = mutableMapOf(
                "digest" to uploadInfo.digest!!,
                "filename" to uploadInfo.filename!!,
                "openId" to openId,
                "langFrom" to fragment.sourceLanguage.language,
                "langTo" to fragment.targetLanguage.language
            )

            ApiServiceProvider.apiService.translateDoc(requestData)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fragment.reportFailure("net-err")
            null
        }
    }
}
