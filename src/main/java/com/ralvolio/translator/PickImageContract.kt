/*
 * Launches the system picker for images and returns the chosen image's Uri.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

//自定义ActivityResultContract，用于调起系统相册
class PickImageContract : ActivityResultContract<String, Uri>() {
    override fun createIntent(context: Context, input: String): Intent {
        //调起系统相册
        return Intent(Intent.ACTION_PICK).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled pick and an OK result with no data give the same fallback Uri, so
            // callers check the Uri and not the result code.
            return intent?.data ?: Uri.parse("")
        }
        return Uri.parse("")
    }
}
