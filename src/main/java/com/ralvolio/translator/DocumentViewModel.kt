/*
 * Holds the state of the document translation screen as LiveData: the source and target languages,
 * the chosen file and the history list. Language choices are stored in LiveData and also saved as
 * JSON in PrefsHolder. The companion object holds the query columns and the allowed file
 * extensions.
 */
package com.ralvolio.translator

import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.SAFFileInfo
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean

class DocumentViewModel : ViewModel() {
    companion object {
        /**
         * Columns for a content query: display name, size and MIME type.
         */
        val queryColumns = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
        val supportedExtensions = arrayListOf("doc", "docx", "pdf")
    }

    val sourceLanguage = MutableLiveData<Language>()
    val targetLanguage = MutableLiveData<Language>()
    val fileInfo = MutableLiveData<SAFFileInfo>()
    val historyList = MutableLiveData<List<DocumentTransHistoryBean>>()

    /**
     * A null language is ignored. Otherwise isSource chooses which LiveData is updated and which
     * preference key, "doc_source_language" or "doc_target_language", gets the JSON.
     */
    fun saveLanguage(language: Language?, isSource: Boolean) {
        if (language != null) {
            if (isSource) {
                // Setting value directly means this must be called on the main thread.
                sourceLanguage.value = language
                PrefsHolder.putString(
                    "doc_source_language",
                    JsonUtils.bean2Json(language)
                )
            } else {
                targetLanguage.value = language
                PrefsHolder.putString(
                    "doc_target_language",
                    JsonUtils.bean2Json(language)
                )
            }
        }
    }

    /**
     * Returns null until a file has been set.
     */
    fun getFileInfo(): SAFFileInfo? {
        return fileInfo.value
    }
}
