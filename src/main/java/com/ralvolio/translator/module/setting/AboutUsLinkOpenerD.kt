package com.ralvolio.translator.module.setting

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.R

/**
 * Used as a View click handler. Each click opens WebClientActivity with the personal-information
 * collection list's "url" and "title" strings.
 */
class AboutUsLinkOpenerD(val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        WebClientActivity.Launcher.start(
            activity,
            Bundle().apply {
                putString("url", activity.getString(R.string.app_url_person_info))
                putString("title", activity.getString(R.string.app_str_person_info))
            }
        )
    }
}
