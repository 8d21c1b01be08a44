package com.ralvolio.translator

import com.ralvolio.translator.module.document.DocTransResultActivity

internal class DocDownloadResultHandler(
    private val activity: DocTransResultActivity
) : () -> Unit {

    /**
     * The file is written: the progress dialog closes and a toast names the folder it went to.
     */
    override fun invoke() {
        activity.progressDialog?.dismiss()
        ToastUtil.showToastText(AppContextHolder.getString(R.string.ssfyj_app_ts_export_file_success, "Documents/HiTranslator"))
    }
}
